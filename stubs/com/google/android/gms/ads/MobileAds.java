package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad service's SDK, which is not served here: ads are not rebuilt. It only
 * logs that it was initialised.
 */
public class MobileAds {
    /**
     * In this stub the context is ignored, unlike the SDK.
     */
    public static void initialize(Context context, String applicationId) {
        Log.i("MobileAds", "initialized for " + applicationId);
    }
}
