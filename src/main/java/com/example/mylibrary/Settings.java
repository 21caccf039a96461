/*
 * Holds the library's settings screen. Two seek bars write each new position straight to
 * ApplicationPreferences through the small SizeListener class. The remove-ads button asks
 * StoreBilling for the purchase and turns ads off only on a true answer.
 */
package com.example.mylibrary;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import billing.StoreBilling;

/**
 * Key size and text size, four steps each (0 to 3), saved as soon as they are chosen; the keyboard
 * screen applies them when it resumes. "Remove ads" buys InAppPurchaseName from the store.
 */
public class Settings extends Activity {
    private ApplicationPreferences applicationPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        applicationPreferences = ApplicationPreferences.GetInstance(this);

        SeekBar keySize = findViewById(R.id.keySize);
        // Progress is set before the listener is attached, so showing the saved value does not
        // write it straight back.
        keySize.setProgress(applicationPreferences.getKeySize());
        keySize.setOnSeekBarChangeListener(new SizeListener() {
            @Override
            void save(int size) {
                applicationPreferences.setKeySize(size);
            }
        });

        SeekBar textSize = findViewById(R.id.textSize);
        textSize.setProgress(applicationPreferences.getTextSize());
        textSize.setOnSeekBarChangeListener(new SizeListener() {
            @Override
            void save(int size) {
                applicationPreferences.setTextSize(size);
            }
        });

        findViewById(R.id.removeAds).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean answer decides everything here. True switches ads off for good,
                // while false leaves showAds as it was and shows purchase_failed.
                if (StoreBilling.purchase(applicationPreferences.InAppPurchaseName)) {
                    applicationPreferences.setShowAds(false);
                } else {
                    Toast.makeText(Settings.this, R.string.purchase_failed, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Funnels SeekBar's three callbacks into one save call. Every progress change is saved,
     * whether from dragging or set from code, and the start and end of a touch are ignored.
     */
    private abstract static class SizeListener implements SeekBar.OnSeekBarChangeListener {
        abstract void save(int size);

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // fromUser is not checked, so a setProgress from code after the listener is attached
            // is saved as well.
            save(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
