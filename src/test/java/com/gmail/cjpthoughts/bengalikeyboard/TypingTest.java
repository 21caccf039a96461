/*
 * Types through MainActivityFragment's 29 keys and checks the labels and the text after each step,
 * so a change to any page or labelling rule shows up here. Choosing a consonant relabels the keys
 * with syllables built on it, and key 27 shows and types the pending syllable. Keys 15, 16 and 22
 * switch pages, and the first consonant page returns once a vowel or syllable is typed.
 */
package com.gmail.cjpthoughts.bengalikeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;

/** Jobs 2 to 7: typing through the keys' own labels. */
public class TypingTest extends KeyboardScreen {
    @Before
    public void start() {
        launch();
    }

    @Test
    public void consonantSyllables() {
        // After ক, key 2 reads কি. Choosing it moves কি to key 27 and turns key 1 into ক্কি, and
        // pressing 27 types it and puts key 1 back to ক.
        press(1);
        assertEquals("কি", label(2));
        press(2);
        assertEquals("ক্কি", label(1));
        assertEquals("কি", label(27));
        press(27);
        assertEquals("কি", text());
        assertEquals("ক", label(1));

        press(1, 1, 1);
        assertEquals("কিক্ক", text());
        press(1, 7, 1, 14, 1, 21);
        assertEquals("কিক্কক্ৎঽ", text());

        // ঁ, ং and ঃ add their mark to every label and take it off again, ঃ staying in conjuncts.
        press(1, 17);
        assertEquals("কিং", label(2));
        press(17);
        assertEquals("কি", label(2));
        press(16);
        assertEquals("কুঁ", label(3));
        press(18);
        assertEquals("কু", label(3));
        press(18, 2, 1);
        assertEquals("কিক্কক্ৎঽক্কিঃ", text());
    }

    @Test
    public void conjuncts() {
        // On a conjunct, keys 23, 24, 25 and 26 each switch their own joining form on and off,
        // giving ্য, ্ব, ্র and ্ম. Pressing 24 then 25 therefore first removes ্ব and then adds
        // ্র.
        press(1, 1);
        assertEquals("ক্ক", label(1));
        press(23);
        assertEquals("ক্ক্য", label(1));
        press(23);
        assertEquals("ক্ক", label(1));
        press(24);
        assertEquals("ক্ক্ব", label(1));
        press(24, 25);
        assertEquals("ক্ক্র", label(1));
        press(25, 26);
        assertEquals("ক্ক্ম", label(1));
        // Here key 15 swaps the second consonant for ঞ and back, and ্ব can join ঞ as well.
        press(26, 15);
        assertEquals("ক্ঞ", label(1));
        press(24);
        assertEquals("ক্ঞ্ব", label(1));
        press(15);
        assertEquals("ক্ক", label(1));
        press(2);
        assertEquals("ক্ট", text());

        // A mark on a syllable with a vowel sign, or with one and ঃ, reaches every conjunct key.
        press(1, 2, 23);
        assertEquals("ক্গ্যি", label(16));
        press(23, 27, 1, 18, 2, 24);
        assertEquals("ক্গ্বিঃ", label(16));
    }

    @Test
    public void vowels() {
        // Key 16 opens the vowels, and key 17 adds ং to them and takes it off again. A vowel types
        // at once, with no key 27 step, and the consonants come back.
        press(16);
        assertEquals("অ", label(1));
        press(17);
        assertEquals("অং", label(1));
        press(17);
        assertEquals("ই", label(2));
        press(2);
        assertEquals("ই", text());
        assertEquals("ক", label(1));

        // Pressing 16 twice, or 16 then 15, leaves the vowels without typing anything.
        press(16, 16);
        assertEquals("ক", label(1));
        press(16, 15);
        assertEquals("ক", label(1));
        assertEquals("ই", text());
    }

    @Test
    public void secondConsonantPage() {
        // Key 15 opens the second consonant page. Its letters still go through key 27, and a
        // second 15 closes the page.
        press(15);
        assertEquals("খ", label(1));
        press(1, 27);
        assertEquals("খ", text());
        assertEquals("ক", label(1));
        press(15, 15);
        assertEquals("ক", label(1));
    }

    @Test
    public void digitsAndSymbols() {
        // Key 22 opens the digits, which type at once and stay open. Key 15 flips between digits
        // and punctuation, and 15 then 22 returns to the consonants, having typed ০, 1 and @.
        press(22);
        assertEquals("০", label(1));
        press(1, 12, 15);
        assertEquals("!", label(1));
        press(2, 15);
        assertEquals("০", label(1));
        press(15, 22);
        assertEquals("ক", label(1));
        assertEquals("০1@", text());

        // Back from punctuation, "@" opens digits and "..." flips to punctuation.
        press(22, 15);
        assertEquals("!", label(1));

        // "@" from the vowel-sign page keeps the enter key.
        press(22, 1, 22);
        assertEquals("০", label(1));
        assertTrue(shown(28));
        // Key 27 must keep weight 14.28571 while key 28 is shown, and key 28 types a newline.
        assertEquals(14.28571f, ((LinearLayout.LayoutParams) fragment.keys[26].getLayoutParams()).weight, 0.0001f);
        press(28);
        assertEquals("০1@\n", text());
    }

    @Test
    public void separatorsAndBackspace() {
        // Once ক is typed, key 29 types a space and 28 a newline. A second 27 types a full stop,
        // and 23 then types a comma.
        press(1, 27, 29, 1, 27, 28, 1, 27, 27, 23);
        assertEquals("ক ক\nক.,", text());
        // Key 21 deletes only the last character, the comma.
        press(21);
        assertEquals("ক ক\nক.", text());
        // With a syllable pending, key 21 adds ক্ক instead of deleting, and key 24 is hidden.
        press(1, 2, 1);
        press(21);
        assertEquals("ক ক\nক.ক্ক", text());
        assertFalse(shown(24));
    }
}
