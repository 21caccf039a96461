package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad service's interstitial, which is not served here: it shows no real ad.
 * Loading makes it ready at once; showing it logs its ad unit.
 */
public class InterstitialAd {
    private final String adUnitId;
    private boolean loaded;

    /**
     * In this stub the context is ignored, unlike the SDK.
     */
    public InterstitialAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("InterstitialAd", "showing interstitial for " + adUnitId);
        loaded = false;
    }
}
