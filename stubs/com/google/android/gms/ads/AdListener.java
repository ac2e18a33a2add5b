// Stand-in for the ads library, which is not rebuilt here: the listener an InterstitialAd calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
