/*
 * Holds one ApplicationPreferences per application context, with two kinds of state. The plain
 * public fields are filled by the app at start and read by the library's screens and services. The
 * key size, text size, typed text, press count and ads flag are read and written straight through
 * one private SharedPreferences file. Setters use apply, so the disk write happens in the
 * background, while later getters on the same object already see the new value.
 */
package com.example.mylibrary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * One shared instance per application. The plain fields are set by the app in onCreate and read
 * by the rest of the library; the getters and setters are kept in SharedPreferences.
 */
public class ApplicationPreferences {
    /** Key presses counted before an interstitial shows, while ads are on. */
    public static final int NO_OF_CLICKS = 100;

    /**
     * Read and replaced only inside the synchronized GetInstance, so two threads asking at once
     * get the same object.
     */
    private static ApplicationPreferences instance;

    /**
     * These fields are not saved anywhere, so a newly built instance has them null or 0 until the
     * app sets them again.
     */
    public String databaseName;
    public String tableName;
    public String interstitialID;
    public String chatHeadCharacter;
    public String InAppPurchaseName;
    public int helpImageCount;
    public Intent mainIntent;

    private final Context context;
    private final SharedPreferences preferences;

    private ApplicationPreferences(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("ApplicationPreferences", Context.MODE_PRIVATE);
    }

    public static synchronized ApplicationPreferences GetInstance(Context context) {
        Context application = context.getApplicationContext();

        // Reducing every caller to the application context lets activities and services share one
        // instance. A fresh one, with empty plain fields, is built only when a different context
        // arrives.
        if (instance == null || instance.context != application) {
            instance = new ApplicationPreferences(application);
        }
        return instance;
    }

    /** 0 to 3, smallest to largest; 1 until chosen in Settings. */
    public int getKeySize() {
        // The default of 1 is what a first run gets, before the Settings seek bar is ever moved.
        return preferences.getInt("keySize", 1);
    }

    public void setKeySize(int keySize) {
        preferences.edit().putInt("keySize", keySize).apply();
    }

    /** 0 to 3, smallest to largest; 1 until chosen in Settings. */
    public int getTextSize() {
        return preferences.getInt("textSize", 1);
    }

    public void setTextSize(int textSize) {
        preferences.edit().putInt("textSize", textSize).apply();
    }

    public String getText() {
        return preferences.getString("text", "");
    }

    public void setText(String text) {
        preferences.edit().putString("text", text).apply();
    }

    /**
     * The press counter behind the interstitial and the overlay prompt reads 0 until anything is
     * saved.
     */
    public int getClicks() {
        return preferences.getInt("clicks", 0);
    }

    public void setClicks(int clicks) {
        preferences.edit().putInt("clicks", clicks).apply();
    }

    /** True until the remove-ads purchase is owned. */
    public boolean getShowAds() {
        return preferences.getBoolean("showAds", true);
    }

    public void setShowAds(boolean showAds) {
        preferences.edit().putBoolean("showAds", showAds).apply();
    }
}
