/*
 * Checks the web screen reached from the home screen's altv button. It covers the URL the screen
 * loads and how its WebViewClient splits links between the WebView, outside apps and interstitial
 * ads. It also covers the error page, the progress bar and Back. Fields are built per test in
 * declaration order: the activity is opened through a real click so it gets the home screen's
 * Intent. Then its WebView, that view's shadow and the client the activity installed are read in
 * turn. Robolectric's WebView loads nothing, so tests call the client and chrome client callbacks
 * directly.
 */
package com.melsalia.jkbmlvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebsitelayoutTest {

    private static final String INFO_URL = "http://satellite-info.example/handicraft/satteliteinfo.html";

    /**
     * Order matters: each following field reads from the one above it.
     */
    private final Websitelayout page = openFromHome();
    private final WebView webView = page.findViewById(R.id.websitevv);
    private final ShadowWebView shadowWebView = shadowOf(webView);
    private final WebViewClient client = shadowWebView.getWebViewClient();

    /**
     * Asserting the target class first makes a wrong button fail here, before the page is built.
     */
    private static Websitelayout openFromHome() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.altv).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Websitelayout.class.getName(), intent.getComponent().getClassName());
        // Drops the interstitial the home screen shows at start-up, so adsShown counts only this
        // page's ads.
        ShadowLog.clear();
        return Robolectric.buildActivity(Websitelayout.class, intent).setup().get();
    }

    /**
     * Counts the stub InterstitialAd's show() log lines since the clear in openFromHome.
     */
    private int adsShown() {
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    @Test
    public void satelliteInfoLoadsItsPageWithJavaScript() {
        assertEquals(INFO_URL, shadowWebView.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void streamStoreAndFacebookLinksOpenOutside() {
        // Covers an rtsp stream, an m3u8 link with a query string, a store link and a Facebook
        // link. Each must return true and hand the unchanged URL to an ACTION_VIEW Intent.
        for (String url : new String[] {"rtsp://tv.example/live", "http://tv.example/a.m3u8?x=1",
                "https://play.google.com/store", "https://www.facebook.com/page"}) {
            assertTrue(url, client.shouldOverrideUrlLoading(webView, url));
            Intent intent = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(url, intent.getDataString());
        }
        // The WebView still holds the info page, so none of these were loaded in place, and none
        // showed an ad.
        assertEquals(INFO_URL, shadowWebView.getLastLoadedUrl());
        assertEquals(0, adsShown());
        // Unresolvable Intents now throw. An rtmp link that no app handles must still return true
        // without the exception escaping.
        shadowOf(page.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "rtmp://tv.example/live"));
    }

    @Test
    public void sectionPagesLoadInPlaceWithoutAnAdAndOtherLinksWithOne() {
        // Both links return false, so the WebView loads them itself. The .html page shows no ad,
        // while the news link shows exactly one.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://tv.example/movies.html"));
        assertEquals(0, adsShown());
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://tv.example/news"));
        assertEquals(1, adsShown());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void failedPageIsReplacedByTheConnectionMessage() {
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", INFO_URL);
        // The client is expected to replace the failed page with loadData text starting with this
        // message, which ShadowWebView records as the last loaded data.
        assertTrue(shadowWebView.getLastLoadData().data.startsWith("Please check your internet settings."));
    }

    @Test
    public void progressBarFollowsLoadingAndHidesWhenDone() {
        ProgressBar bar = page.findViewById(R.id.progressr);
        // Progress 40 is copied to the bar and keeps it visible. At 100 the bar becomes GONE, and
        // a later 10 makes it visible again for the next load.
        shadowWebView.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowWebView.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, bar.getVisibility());
        shadowWebView.getWebChromeClient().onProgressChanged(webView, 10);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void backStartsAFreshHomeScreen() {
        // As on the detail screen, Back is expected to start a new MainActivity and finish this
        // page.
        page.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
