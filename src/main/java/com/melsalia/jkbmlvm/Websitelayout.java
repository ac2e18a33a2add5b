/*
 * Loads the address passed under the extra key "de" into a JavaScript-enabled WebView and decides
 * for each followed link where it goes. Stream and media links go to an external player, four
 * named pages load in place, and Play and Facebook links open outside. Any other link requests an
 * interstitial ad and still loads in place. A chrome client mirrors load progress on a progress
 * bar, and a load error replaces the page with a fixed notice.
 */
package com.melsalia.jkbmlvm;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Websitelayout extends Activity {

    WebView webView;
    ProgressBar loadingProgressBar;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.websitev);

        interstitialAd = new InterstitialAd(Websitelayout.this);
        // The ad is only configured here; one is requested just when loadInterstitialAd runs.
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        loadingProgressBar = findViewById(R.id.progressr);
        // The URL sent by MainActivity's info button under the same key.
        String pageUrl = getIntent().getExtras().getString("de");

        webView = findViewById(R.id.websitevv);
        webView.setHorizontalScrollBarEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setJavaScriptEnabled(true);
        setProgressBarVisibility(true);
        webView.getSettings().setUseWideViewPort(true);
        // An initial scale of 1 percent, paired with the wide viewport, makes the page open zoomed
        // out as far as the WebView allows.
        webView.setInitialScale(1);
        webView.loadUrl(pageUrl);
       webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Overwrites the WebView content with a fixed notice for any load error reported
                // through this callback.
                view.loadData("Please check your internet settings. If you are already connected hit BACK Key on your mobile and re-launch the application.", "text/html", "UTF-8");
            }

            // Streams and store/social links open externally; listed pages and other links load in the WebView
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // true means this method has dealt with the URL and the WebView must not load it;
                // branches that want in-place loading set it to false.
                boolean handled=true;
                if (url.startsWith("rtmp://$OPT:rtmp-raw=") || url.startsWith("rtsp:")||url.startsWith("rtmp:")||url.endsWith(".m3u8")||url.endsWith(".3gp")||url.endsWith(".m3u8?bitrate=800")||url.endsWith(".mp4")||url.endsWith(".mkv")||url.contains(".m3u8")||url.endsWith("1234")) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        // No installed app plays this stream; the page stays as it is.
                    }

                } else if(url.endsWith("sprt.html")||url.endsWith("movies.html")||url.endsWith("Entertainment.html")||url.endsWith("lvpl.html")){
                    // These four pages load in the WebView without requesting an ad, unlike the
                    // final branch.
                    handled=false;
                }
                else if(url.startsWith("https://play")){
                    // Play links leave the WebView and open through the view's context in
                    // whichever app handles the view intent.
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));

               } else if(url.startsWith("https://www.facebook")){
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));

                } else{
                        loadInterstitialAd();
                        handled=false;
                   }

                return handled;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                loadingProgressBar.setProgress(progress);
                // Only an exact 100 hides the bar; any later load that reports lower progress
                // makes it visible again.
                if (progress == 100)
                    loadingProgressBar.setVisibility(View.GONE);
                else
                    loadingProgressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Replaces the listener on each call and starts a new request; the ad is shown the moment it
     * loads, over whatever page is then visible, and a failed load is dropped without notice.
     */
    public void loadInterstitialAd() {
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
    }
    @Override
    public void onBackPressed() {
        // Starts MainActivity instead of stepping back through the WebView's history, then
        // finishes this screen so it does not stay underneath.
        Intent i=new Intent(Websitelayout.this,MainActivity.class);
        startActivity(i);
        finish();
    }
}
