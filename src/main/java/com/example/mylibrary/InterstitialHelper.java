/*
 * Wraps one InterstitialAd. The constructor starts the first load, and each showInterstitial call
 * shows the ad only if loading has finished, then starts another load. A call that comes too early
 * shows nothing rather than waiting.
 */
package com.example.mylibrary;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Prepares an interstitial for one ad unit at once, and shows it when asked once it is ready.
 */
public class InterstitialHelper {
    private final InterstitialAd interstitialAd;

    public InterstitialHelper(Context context, String adUnitId) {
        interstitialAd = new InterstitialAd(context, adUnitId);
        interstitialAd.load();
    }

    /** Shows the prepared interstitial, if it is ready, and prepares the next one. */
    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        interstitialAd.load();
    }
}
