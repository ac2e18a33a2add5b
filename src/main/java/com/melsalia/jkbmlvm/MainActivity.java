/*
 * Home screen that requests an interstitial ad when created and shows it as soon as it loads, then
 * connects five buttons to other screens or apps. Two buttons pass a fixed satellite description
 * to Sateliteclass, and one passes a page address to Websitelayout, each under the extra key "de"
 * that both receivers read back. The other two buttons hand off to an email composer and to the
 * app's store listing through view intents. Pressing back here ends the whole process instead of
 * returning to an earlier screen.
 */
package com.melsalia.jkbmlvm;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    Button satelliteInsat4AButton;
    Button satelliteAstra2GButton;
    Button emailButton;
    Button rateButton , satelliteInfoButton;
    /**
     * Shared by onCreate and its listener: the listener shows this same instance once its request
     * completes.
     */
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        interstitialAd=new InterstitialAd(MainActivity.this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                    // The listener is attached before loadAd below, so it is in place when the
                    // request completes; a failed load is ignored and no retry is made.
                    interstitialAd.setAdListener(new AdListener(){
                        @Override
                        public void onAdLoaded() {
                            interstitialAd.show();
                        }
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                        }
                    });
                    interstitialAd.loadAd(new AdRequest.Builder().build());

        // Each field is bound to its layout id here, and every listener below dereferences these
        // fields, so these lookups must come before the setOnClickListener calls.
        satelliteInfoButton=findViewById(R.id.altv);
        satelliteInsat4AButton=findViewById(R.id.ch11);
        satelliteAstra2GButton=findViewById(R.id.ch12);
        emailButton=findViewById(R.id.ch13);
        rateButton=findViewById(R.id.ch14);

        satelliteInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras=new Bundle();
                // Websitelayout reads this value under the same key "de" and loads it as the URL
                // of its WebView.
                extras.putString("de","http://satellite-info.example/handicraft/satteliteinfo.html");
                Intent i=new Intent(MainActivity.this,Websitelayout.class);
                i.putExtras(extras);
                startActivity(i);
            }
        });

        satelliteInsat4AButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras=new Bundle();
                // Sateliteclass puts this string unchanged into a TextView, so the newlines split
                // it into country, position and satellite lines.
                extras.putString("de","Country:-India\nPosition:-55.0°E\n Sattelite:- Insat 4A ");
                Intent i=new Intent(MainActivity.this,Sateliteclass.class);
                i.putExtras(extras);
                startActivity(i);
            }
        });

        satelliteAstra2GButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras=new Bundle();
                // Same target activity and key as the Insat 4A button; only the text differs.
                extras.putString("de","Country:-India\nPosition:-60.0°E\n Sattelite:- Astra 2G ");
                Intent i=new Intent(MainActivity.this,Sateliteclass.class);
                i.putExtras(extras);
                startActivity(i);
            }
        });

        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gmail = new Intent(Intent.ACTION_VIEW);
                // Names one Gmail activity explicitly, so no chooser appears; if that activity is
                // not installed, startActivity throws and the catch below swallows the exception.
                gmail.setClassName("com.google.android.gm","com.google.android.gm.ComposeActivityGmail");
                gmail.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@mail.example"});
                gmail.setData(Uri.parse("mailto:support@mail.example"));
                gmail.putExtra(Intent.EXTRA_SUBJECT, "");
                gmail.setDataAndType(gmail.getData(), "");
                gmail.putExtra(Intent.EXTRA_TEXT," ");
                try {
                    startActivity(gmail);
                } catch (ActivityNotFoundException e) {
                    // Gmail is not installed; the home screen stays as it is.
                }
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Intent.ACTION_VIEW);
                // Opens this package's store listing in whichever app handles an https view
                // intent.
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.melsalia.jkbmlvm"));
                startActivity(i);
            }
        });
    }

@Override
public void onBackPressed() {
        // Terminates the process instead of finishing the activity; the other two screens return
        // here by starting MainActivity, so back on this screen exits the app.
        System.exit(0);
}
}
