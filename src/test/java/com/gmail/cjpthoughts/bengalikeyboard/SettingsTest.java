/*
 * Tests the library's settings screen as reached from the keyboard's icon2, along with keyboard
 * state that must outlive pause and stop. Each test launches a fresh screen and reads the shared
 * ApplicationPreferences. The paid answer is set on the StoreBilling class itself, so it is put
 * back to unpaid after every test.
 */
package com.gmail.cjpthoughts.bengalikeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SeekBar;

import com.example.mylibrary.ApplicationPreferences;
import com.example.mylibrary.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import billing.StoreBilling;

/** Job 12 and 16, and the sizes of job 1: Settings, and text kept across pause and resume. */
public class SettingsTest extends KeyboardScreen {
    private ApplicationPreferences preferences;

    @Before
    public void start() {
        launch();
        preferences = ApplicationPreferences.GetInstance(activity);
    }

    @After
    public void unpaid() {
        StoreBilling.answerPaid(false);
    }

    private Settings openSettings() {
        // Robolectric only records the started intent, so the Settings activity is built by hand
        // from it.
        activity.findViewById(R.id.icon2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Settings.class, intent).setup().get();
    }

    @Test
    public void chosenSizesApplyOnResume() {
        // These are the sizes at step 1, the default: 20 on the keys and 24 in the text box, as
        // getTextSize reports them.
        assertEquals(20f, fragment.keys[0].getTextSize(), 0.01f);
        assertEquals(24f, fragment.editText.getTextSize(), 0.01f);

        Settings settings = openSettings();
        // Pausing first means the new sizes reach the keyboard through resume. Key step 3 gives 24
        // on the last key, and text step 0 gives 20 in the box.
        controller.pause();
        ((SeekBar) settings.findViewById(com.example.mylibrary.R.id.keySize)).setProgress(3);
        ((SeekBar) settings.findViewById(com.example.mylibrary.R.id.textSize)).setProgress(0);
        controller.resume();

        assertEquals(24f, fragment.keys[28].getTextSize(), 0.01f);
        assertEquals(20f, fragment.editText.getTextSize(), 0.01f);
    }

    @Test
    public void textIsKeptAcrossPauseAndResume() {
        press(1, 2, 27, 29);
        // After stopping, keys 1, 2, 27 and 29 must have saved কি and a space. Emptying the box
        // before restart shows that resume puts the text back from the preference.
        controller.pause().stop();
        assertEquals("কি ", preferences.getText());
        fragment.editText.setText("");
        controller.restart().resume();
        assertEquals("কি ", text());
    }

    @Test
    public void removeAdsNeedsAPaidAnswer() {
        Settings settings = openSettings();
        // Unpaid, the ads stay on, the failure toast shows, and a press still counts from 0 to 1.
        settings.findViewById(com.example.mylibrary.R.id.removeAds).performClick();
        assertTrue(preferences.getShowAds());
        assertEquals(settings.getString(com.example.mylibrary.R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
        press(29);
        assertEquals(1, preferences.getClicks());

        StoreBilling.answerPaid(true);
        settings.findViewById(com.example.mylibrary.R.id.removeAds).performClick();
        assertFalse(preferences.getShowAds());
        // Paid, one press from NO_OF_CLICKS takes the count to 101 instead of resetting it to 0,
        // as a shown interstitial does in AdsTest.
        preferences.setClicks(ApplicationPreferences.NO_OF_CLICKS);
        press(29);
        assertEquals(ApplicationPreferences.NO_OF_CLICKS + 1, preferences.getClicks());
    }
}
