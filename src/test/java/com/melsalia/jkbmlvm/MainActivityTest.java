/*
 * Drives the home screen under Robolectric. Each test clicks a button and checks the Intent the
 * activity started, and sometimes builds the target activity from that Intent to see what it
 * shows. JUnit makes a new instance of this class for every test method, so the field initializer
 * gives each test a freshly set-up home screen. The stub InterstitialAd shows nothing, so shown
 * ads are counted through the log lines it writes under its tag.
 */
package com.melsalia.jkbmlvm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity home = Robolectric.setupActivity(MainActivity.class);

    /**
     * Returns the Intent of the activity started since the last read, or null if none.
     * getNextStartedActivity removes the Intent from the queue, so each click is read only once.
     */
    private Intent click(int buttonId) {
        home.findViewById(buttonId).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeScreenShowsItsButtonsAndAnInterstitial() {
        for (int id : new int[] {R.id.altv, R.id.ch11, R.id.ch12, R.id.ch13, R.id.ch14}) {
            assertTrue(home.findViewById(id).isShown());
        }
        // Robolectric resets ShadowLog between tests, so this counts only ads shown while this
        // home screen was set up. Exactly one is expected.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void satelliteButtonsShowTheirOwnTextOnTheDetailScreen() {
        int[] buttons = {R.id.ch11, R.id.ch12};
        // Paired with buttons by index and compared exactly, so the spacing and line breaks must
        // match the displayed text character for character.
        String[] texts = {"Country:-India\nPosition:-55.0°E\n Sattelite:- Insat 4A ",
                "Country:-India\nPosition:-60.0°E\n Sattelite:- Astra 2G "};
        for (int i = 0; i < buttons.length; i++) {
            Intent intent = click(buttons[i]);
            assertEquals(Sateliteclass.class.getName(), intent.getComponent().getClassName());
            // Built from the clicked Intent, so whatever that Intent carries decides which text
            // the detail screen shows.
            Sateliteclass details = Robolectric.buildActivity(Sateliteclass.class, intent).setup().get();
            assertEquals(texts[i], ((TextView) details.findViewById(R.id.textvw)).getText().toString());
        }
    }

    @Test
    public void emailButtonComposesToSupport() {
        Intent intent = click(R.id.ch13);
        assertEquals("com.google.android.gm.ComposeActivityGmail", intent.getComponent().getClassName());
        assertArrayEquals(new String[] {"support@mail.example"}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // From here on, startActivity throws for Intents that no registered activity resolves, and
        // the Gmail compose component is not registered. The test expects the second click to
        // start nothing and not throw, so the activity must catch that failure.
        shadowOf(home.getApplication()).checkActivities(true);
        assertNull(click(R.id.ch13));
    }

    @Test
    public void rateButtonOpensTheStoreListing() {
        Intent intent = click(R.id.ch14);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.melsalia.jkbmlvm", intent.getDataString());
    }

    @Test
    public void backOnDetailsStartsAFreshHomeScreen() {
        Sateliteclass details = Robolectric.buildActivity(Sateliteclass.class, click(R.id.ch11)).setup().get();
        assertFalse(details.isFinishing());
        details.onBackPressed();
        // Back on the detail screen is expected to launch MainActivity anew and finish itself,
        // rather than only returning to the existing home screen.
        assertEquals(MainActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertTrue(details.isFinishing());
    }
}
