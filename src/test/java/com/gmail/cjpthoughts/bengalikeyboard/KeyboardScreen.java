/*
 * Serves as the base class for the keyboard tests. launch builds MainActivity and keeps its
 * controller, activity and fragment in package fields that every helper reads, so launch must run
 * before press, label, shown or text.
 */
package com.gmail.cjpthoughts.bengalikeyboard;

import android.view.View;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;

/**
 * The keyboard screen as its users start it: MainActivity with its fragment. Key N is keys[N-1].
 */
@RunWith(RobolectricTestRunner.class)
public abstract class KeyboardScreen {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    MainActivityFragment fragment;

    void launch() {
        // setup takes the activity through create, start, resume and visible, so its fragment and
        // keys already exist afterwards.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The fragment is looked up by the layout id fragment, so that id and the
        // MainActivityFragment type must both hold.
        fragment = (MainActivityFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    void press(int... keys) {
        for (int key : keys) {
            fragment.keys[key - 1].performClick();
        }
    }

    String label(int key) {
        return fragment.keys[key - 1].getText().toString();
    }

    boolean shown(int key) {
        return fragment.keys[key - 1].getVisibility() == View.VISIBLE;
    }

    String text() {
        return fragment.editText.getText().toString();
    }

    /** Waits until the start's copy of the bundled word list has been written whole. */
    File waitForWordList() throws Exception {
        File database = activity.getDatabasePath("BengaliDatabase.db");
        long size = 0;

        try (InputStream asset = activity.getAssets().open("BengaliDatabase.db")) {
            while (asset.read() != -1) {
                size++;
            }
        }
        for (int i = 0; i < 100 && database.length() != size; i++) {
            Thread.sleep(50);
        }
        return database;
    }
}
