/*
 * Drives the keyboard screen through repeated presses of key 29 and checks the two things the
 * stored press count triggers. One is an interstitial, seen through messages logged under the
 * MobileAds and InterstitialAd tags. The other is a dialog asking for the draw-over-apps
 * permission when it is missing. ShadowSettings fixes that permission before launch, and setClicks
 * jumps the count straight to the point under test instead of pressing dozens of times.
 */
package com.gmail.cjpthoughts.bengalikeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.example.mylibrary.ApplicationPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;

/** Jobs 17 and 18: the overlay prompt and the ads. */
public class AdsTest extends KeyboardScreen {
    /**
     * Counts the log entries under tag whose message equals message exactly, so a second show
     * would give 2.
     */
    private long logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(message)).count();
    }

    @Test
    public void interstitialShowsPastTheClickLimit() {
        ShadowSettings.setCanDrawOverlays(true);
        launch();
        // Launch alone must log the ads initialization exactly once.
        assertEquals(1, logged("MobileAds", "initialized for ca-app-pub-0000000000000000~0000000000"));
        ApplicationPreferences preferences = ApplicationPreferences.GetInstance(activity);
        String shown = "showing interstitial for ca-app-pub-0000000000000000/0000000000";

        // One hundred presses raise the count to NO_OF_CLICKS without a show.
        for (int i = 0; i < ApplicationPreferences.NO_OF_CLICKS; i++) {
            press(29);
        }
        assertEquals(0, logged("InterstitialAd", shown));
        assertEquals(ApplicationPreferences.NO_OF_CLICKS, preferences.getClicks());

        // The 101st press shows the ad and resets the count to 0. It still types its space, so the
        // text is 101 characters long.
        press(29);
        assertEquals(1, logged("InterstitialAd", shown));
        assertEquals(0, preferences.getClicks());
        assertEquals(ApplicationPreferences.NO_OF_CLICKS + 1, text().length());
    }

    @Test
    public void overlayPromptEverySeventyFifthPress() {
        ShadowSettings.setCanDrawOverlays(false);
        launch();
        // With drawing not allowed, the first press, at count 0, opens the prompt and still types
        // a space.
        press(29);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(" ", text());

        // On the positive answer a SYSTEM_ALERT_WINDOW request is recorded. The first started
        // activity is skipped, and the second must be the overlay settings page for this package,
        // with the dialog closed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.SYSTEM_ALERT_WINDOW, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity).getNextStartedActivity();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
        assertFalse(dialog.isShowing());

        // At count 1 no new dialog is made.
        press(29);
        assertEquals(dialog, ShadowAlertDialog.getLatestDialog());
        // At a stored count of 75, the next press builds a fresh dialog.
        ApplicationPreferences.GetInstance(activity).setClicks(75);
        press(29);
        AlertDialog later = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(later != dialog && later.isShowing());
        // Declining closes that dialog, and the three presses so far have typed three spaces.
        later.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(later.isShowing());
        assertEquals("   ", text());

        // With ads removed the count still runs, so the prompt does not come back on the next press.
        ApplicationPreferences.GetInstance(activity).setShowAds(false);
        ApplicationPreferences.GetInstance(activity).setClicks(0);
        press(29);
        // Whatever the first press leaves as the latest dialog, the second press must not replace
        // it.
        AlertDialog removed = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        press(29);
        assertEquals(removed, ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void noPromptWhenDrawingIsAllowed() {
        // With drawing allowed, no dialog is ever built.
        ShadowSettings.setCanDrawOverlays(true);
        launch();
        press(29);
        assertNull(ShadowAlertDialog.getLatestDialog());
    }
}
