/*
 * Runs an on-screen Bengali keyboard made of 29 TextView keys whose labels are rewritten for each
 * layout, typing into an EditText that does not open the system soft keyboard. Every key press
 * reaches onClick, which switches on status to one handler per layout. The set* methods relabel
 * the keys and set status, so handlers and layouts share state through status, input and the page
 * and toggle flags. A consonant press walks through a vowel-sign page and then a conjunct page,
 * and text reaches the EditText only when that walk ends on a chosen key. currentWord and
 * firstLetter drive WordHelper suggestions and saved words, while the lifecycle methods copy the
 * word database, keep the text in ApplicationPreferences and count clicks for interstitials.
 */
package com.gmail.cjpthoughts.bengalikeyboard;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mylibrary.ApplicationPreferences;
import com.example.mylibrary.ChatHeadService;
import com.example.mylibrary.Help;
import com.example.mylibrary.InterstitialHelper;
import com.example.mylibrary.Settings;
import com.example.mylibrary.WordHelper;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own key views. init registers this fragment as the click listener of every entry
 * in keys, so onClick is the single entry point for all key presses. The suggestion strip and the
 * toolbar icons get their own listeners in onCreateView.
 */
public class MainActivityFragment extends Fragment implements View.OnClickListener {
    /**
     * suggestions is the list the adapter binds to. updatedSuggestions is scratch space for
     * filtering and is copied into suggestions afterwards.
     */
    List<String> suggestions;
    List<String> updatedSuggestions;
    RecyclerView recyclerViewSuggestion;
    /**
     * Anonymous adapter built in onCreateView. It reads the suggestions field directly, so every
     * method that changes that list follows the change with notifyDataSetChanged.
     */
    RecyclerView.Adapter<SuggestionViewHolder> recyclerViewSuggestionAdapter;
    ApplicationPreferences applicationPreferences;
    InterstitialHelper interstitialHelper;
    EditText editText;
    WordHelper wordHelper;
    /**
     * Which consonant page is showing. handleConsonents reads it to decide which page '...' flips
     * to, and setConsonants1 and setConsonants2 set it.
     */
    private SELECTION_CONSONANT statusConsonants = SELECTION_CONSONANT.CONSONANTS1;
    /**
     * Which symbol page is showing. handleSymbols reads it when '...' is pressed.
     */
    private SELECTION_SYMBOLS statusSymbols = SELECTION_SYMBOLS.SYMBOLS1;
    /**
     * Selects the handler that onClick calls. Every set* layout method assigns it, so relabelling
     * the keys and changing how presses are read happen together.
     */
    private STATUS status = STATUS.CONSONENTS;
    /**
     * Which conjunct page is showing. handleVathulu uses it to choose the page to rebuild when an
     * inserted sign is toggled off, and to decide which page '...' flips to.
     */
    private SELECTION_VATHULU statusVathulu = SELECTION_VATHULU.VATHULU1;
    /**
     * Text chosen so far for the letter being built. It holds a consonant from handleConsonents,
     * then that consonant with its vowel sign from handleGudintalu. The vowel-sign and conjunct
     * layouts build their labels from it and show it on keys[26].
     */
    String input = "";
    /**
     * Letter the current word started with. addSuggestions queries WordHelper with it, and addWord
     * stores the word under it. It is cleared together with currentWord at every word boundary.
     */
    String firstLetter = "";
    /**
     * Text appended to the EditText since the last word boundary. Suggestions are filtered by
     * prefix against it and addWord saves it. Space, enter, dot, comma, backspace, a typed symbol
     * and a suggestion pick all clear it.
     */
    String currentWord = "";
    /**
     * When true, addWord does not save currentWord. Backspace and typed symbols set it, so the
     * next boundary after either saves nothing even if letters were typed in between. addWord and
     * a suggestion pick reset it to false.
     */
    boolean ignoreWord = false;
    /**
     * True while the vowel page shows labels with a trailing ং. handleVowels reads it to switch
     * back to the plain vowel labels.
     */
    private boolean anusvaraApplied = false;
    /**
     * True after setVathuluSpecial has inserted a sign into the conjunct labels. The next press of
     * +য, +ব, +র or +ম then rebuilds the plain page instead of inserting a second sign.
     */
    private boolean specialVathulu = false;
    /**
     * True while setGudintaluSpecial's labels are showing. The next press of ঁ, ং or ঃ restores
     * the plain vowel-sign page.
     */
    boolean specialValueApplied = false;
    /**
     * Request code passed with the overlay settings screen opened from the permission dialog in
     * onClick.
     */
    public static final int CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084;
    /**
     * Request code passed to ActivityCompat.requestPermissions for SYSTEM_ALERT_WINDOW from the
     * same dialog.
     */
    public static final int MY_PERMISSIONS_REQUEST_SYSTEM_ALERT_WINDOW = 1976;
    /**
     * Filled in onCreateView so that keys[i] is the view with id key(i+1). Indices keep fixed
     * roles across layouts: 14 is '...', 20 is backspace except on the vowel-sign page, 21 is '@'
     * or the chat-head character, 26 is '.' or the pending input, 27 is enter, 28 is space, and 23
     * to 25 are visible only on conjunct pages.
     */
    TextView[] keys = new TextView[29];

    /**
     * Both lists exist before any view does, so the adapter and the suggestion methods can use
     * them at once. Neither list is reassigned anywhere else; they are only cleared and refilled.
     */
    public MainActivityFragment() {
        suggestions = new ArrayList<>();
        updatedSuggestions = new ArrayList<>();
    }
    /**
     * Shows the independent vowels. keys[14] and keys[15] both lead back to consonants, keys[16]
     * toggles the ং variant, and handleVowels types every other vowel label as it stands.
     */
    void setVowels() {
        try {
            // Clearing anusvaraApplied here is what makes the next ং press switch to the ং labels.
            status = STATUS.VOWELS;
            anusvaraApplied = false;

            // Hides the conjunct-only keys 23 to 25 and shows space again, which undoes a conjunct
            // page.
            keys[23].setVisibility(View.GONE);
            keys[24].setVisibility(View.GONE);
            keys[25].setVisibility(View.GONE);
            keys[28].setVisibility(View.VISIBLE);

            // A weight of about 100/7 gives keys[26] a single key's width now that keys[27] is
            // visible again. The conjunct and vowel-sign pages widen it to about 200/7.
            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) keys[26].getLayoutParams());
            params.weight = 14.28571f;
            keys[26].setVisibility(View.VISIBLE);
            keys[27].setVisibility(View.VISIBLE);

            keys[0].setText("অ");
            keys[1].setText("ই");
            keys[2].setText("উ");
            keys[3].setText("ঋ");
            keys[4].setText("এ");
            keys[5].setText("ও");
            keys[6].setText("ঌ");

            keys[7].setText("আ");
            keys[8].setText("ঈ");
            keys[9].setText("ঊ");
            keys[10].setText("ৠ");
            keys[11].setText("ঐ");
            keys[12].setText("ঔ");
            keys[13].setText("ৡ");

            keys[14].setText("...");
            keys[15].setText("ক");
            // "ং" acts as a toggle in this layout: handleVowels switches to setVowelsWithAnusvara
            // instead of typing it.
            keys[16].setText("ং");
            // keys[17] types the two-character label 'অঃ', and keys[18] and keys[19] repeat অ and
            // আ from the first two rows.
            keys[17].setText("অঃ");
            keys[18].setText("অ");
            keys[19].setText("আ");
            keys[20].setText("←");
            keys[21].setText("@");
            keys[22].setText(",");
            keys[23].setText("\u02fd");
            keys[26].setText(".");
            keys[27].setText("↵");
            keys[28].setText("___");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Same layout as setVowels, but every vowel label carries a trailing ং, so one press types
     * vowel plus ং. anusvaraApplied makes the next ং press return to the plain vowels.
     */
    void setVowelsWithAnusvara() {
        try {
            status = STATUS.VOWELS;
            anusvaraApplied = true;

            keys[23].setVisibility(View.GONE);
            keys[24].setVisibility(View.GONE);
            keys[25].setVisibility(View.GONE);
            keys[28].setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) keys[26].getLayoutParams());
            params.weight = 14.28571f;
            keys[26].setVisibility(View.VISIBLE);
            keys[27].setVisibility(View.VISIBLE);

            keys[0].setText("অং");
            keys[1].setText("ইং");
            keys[2].setText("উং");
            keys[3].setText("ঋং");
            keys[4].setText("এং");
            keys[5].setText("ওং");
            keys[6].setText("ঌং");

            keys[7].setText("আং");
            keys[8].setText("ঈং");
            keys[9].setText("ঊং");
            keys[10].setText("ৠং");
            keys[11].setText("ঐং");
            keys[12].setText("ঔং");
            keys[13].setText("ৡং");

            keys[14].setText("...");
            keys[15].setText("ক");
            // keys[16] keeps the bare ং label, so handleVowels still recognises it as the toggle
            // on this page. keys[17] gets no ং added.
            keys[16].setText("ং");
            keys[17].setText("অঃ");
            keys[18].setText("অং");
            keys[19].setText("আং");
            keys[20].setText("←");
            keys[21].setText("@");
            keys[22].setText(",");
            keys[23].setText("\u02fd");
            keys[26].setText(".");
            keys[27].setText("↵");
            keys[28].setText("___");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Second conjunct page, built exactly like setVathulu1 but with a different set of second
     * consonants. For input 'ক', keys[0] becomes 'ক্ঞ'; for input 'কা', it becomes 'ক্ঞা'.
     */
    void setVathulu2() {
        try {
            status = STATUS.VATHULU;
            statusVathulu = SELECTION_VATHULU.VATHULU2;
            specialVathulu = false;

            keys[14].setText("...");
            keys[20].setText("←");
            keys[21].setText("@");
            // The four + keys let setVathuluSpecial insert an extra sign after the second
            // consonant, and keys[14] flips between the two conjunct pages.
            keys[22].setText("+য");

            keys[23].setText("+ব");
            keys[23].setVisibility(View.VISIBLE);
            keys[24].setText("+র");
            keys[24].setVisibility(View.VISIBLE);
            keys[25].setText("+ম");
            keys[25].setVisibility(View.VISIBLE);

            // keys[27] (enter) and keys[28] (space) are hidden, so keys[26] doubles its weight to
            // fill the row and shows input itself.
            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) keys[26].getLayoutParams());
            params.weight = 28.57142f;
            keys[26].setText(input);
            keys[27].setVisibility(View.GONE);
            keys[28].setVisibility(View.GONE);

            // Follows the same four cases as setVathulu1, and only the inserted consonants differ.
            // keys[13], keys[17] and keys[18] use escape sequences for theirs but are combined in
            // the same way.
            if (input.contains("ং") || input.contains("ঁ") || input.contains("ঃ")) {
                if (input.length() == 2) {
                    keys[0].setText(input.charAt(0) + "্ঞ" + input.charAt(1));
                    keys[1].setText(input.charAt(0) + "্ঝ" + input.charAt(1));
                    keys[2].setText(input.charAt(0) + "্ড" + input.charAt(1));
                    keys[3].setText(input.charAt(0) + "্ঠ" + input.charAt(1));
                    keys[4].setText(input.charAt(0) + "্প" + input.charAt(1));
                    keys[5].setText(input.charAt(0) + "্স" + input.charAt(1));
                    keys[6].setText(input.charAt(0) + "্দ" + input.charAt(1));
                    keys[7].setText(input.charAt(0) + "্ফ" + input.charAt(1));
                    keys[8].setText(input.charAt(0) + "্শ" + input.charAt(1));
                    keys[9].setText(input.charAt(0) + "্হ" + input.charAt(1));
                    keys[10].setText(input.charAt(0) + "্ৱ" + input.charAt(1));
                    keys[11].setText(input.charAt(0) + "্থ" + input.charAt(1));
                    keys[12].setText(input.charAt(0) + "্ঙ" + input.charAt(1));
                    keys[13].setText(input.charAt(0) + "\u09cd\u09df" + input.charAt(1));

                    keys[15].setText(input.charAt(0) + "্ঢ" + input.charAt(1));
                    keys[16].setText(input.charAt(0) + "্ভ" + input.charAt(1));
                    keys[17].setText(input.charAt(0) + "\u09cd\u09dc" + input.charAt(1));
                    keys[18].setText(input.charAt(0) + "\u09cd\u09dd" + input.charAt(1));
                    keys[19].setText(input.charAt(0) + "্ক" + input.charAt(1));
                }
                else {
                    keys[0].setText(input.charAt(0) + "্ঞ" + input.charAt(1) + input.charAt(2));
                    keys[1].setText(input.charAt(0) + "্ঝ" + input.charAt(1) + input.charAt(2));
                    keys[2].setText(input.charAt(0) + "্ড" + input.charAt(1) + input.charAt(2));
                    keys[3].setText(input.charAt(0) + "্ঠ" + input.charAt(1) + input.charAt(2));
                    keys[4].setText(input.charAt(0) + "্প" + input.charAt(1) + input.charAt(2));
                    keys[5].setText(input.charAt(0) + "্স" + input.charAt(1) + input.charAt(2));
                    keys[6].setText(input.charAt(0) + "্দ" + input.charAt(1) + input.charAt(2));
                    keys[7].setText(input.charAt(0) + "্ফ" + input.charAt(1) + input.charAt(2));
                    keys[8].setText(input.charAt(0) + "্শ" + input.charAt(1) + input.charAt(2));
                    keys[9].setText(input.charAt(0) + "্হ" + input.charAt(1) + input.charAt(2));
                    keys[10].setText(input.charAt(0) + "্ৱ" + input.charAt(1) + input.charAt(2));
                    keys[11].setText(input.charAt(0) + "্থ" + input.charAt(1) + input.charAt(2));
                    keys[12].setText(input.charAt(0) + "্ঙ" + input.charAt(1) + input.charAt(2));
                    keys[13].setText(input.charAt(0) + "\u09cd\u09df" + input.charAt(1) + input.charAt(2));

                    keys[15].setText(input.charAt(0) + "্ঢ" + input.charAt(1) + input.charAt(2));
                    keys[16].setText(input.charAt(0) + "্ভ" + input.charAt(1) + input.charAt(2));
                    keys[17].setText(input.charAt(0) + "\u09cd\u09dc" + input.charAt(1) + input.charAt(2));
                    keys[18].setText(input.charAt(0) + "\u09cd\u09dd" + input.charAt(1) + input.charAt(2));
                    keys[19].setText(input.charAt(0) + "্ক" + input.charAt(1) + input.charAt(2));
                }
            }
            else {
                if (input.length() == 1) {
                    keys[0].setText(input.charAt(0) + "্ঞ");
                    keys[1].setText(input.charAt(0) + "্ঝ");
                    keys[2].setText(input.charAt(0) + "্ড");
                    keys[3].setText(input.charAt(0) + "্ঠ");
                    keys[4].setText(input.charAt(0) + "্প");
                    keys[5].setText(input.charAt(0) + "্স");
                    keys[6].setText(input.charAt(0) + "্দ");
                    keys[7].setText(input.charAt(0) + "্ফ");
                    keys[8].setText(input.charAt(0) + "্শ");
                    keys[9].setText(input.charAt(0) + "্হ");
                    keys[10].setText(input.charAt(0) + "্ৱ");
                    keys[11].setText(input.charAt(0) + "্থ");
                    keys[12].setText(input.charAt(0) + "্ঙ");
                    keys[13].setText(input.charAt(0) + "\u09cd\u09df");

                    keys[15].setText(input.charAt(0) + "্ঢ");
                    keys[16].setText(input.charAt(0) + "্ভ");
                    keys[17].setText(input.charAt(0) + "\u09cd\u09dc");
                    keys[18].setText(input.charAt(0) + "\u09cd\u09dd");
                    keys[19].setText(input.charAt(0) + "্ক");
                }
                else {
                    keys[0].setText(input.charAt(0) + "্ঞ" + input.charAt(1));
                    keys[1].setText(input.charAt(0) + "্ঝ" + input.charAt(1));
                    keys[2].setText(input.charAt(0) + "্ড" + input.charAt(1));
                    keys[3].setText(input.charAt(0) + "্ঠ" + input.charAt(1));
                    keys[4].setText(input.charAt(0) + "্প" + input.charAt(1));
                    keys[5].setText(input.charAt(0) + "্স" + input.charAt(1));
                    keys[6].setText(input.charAt(0) + "্দ" + input.charAt(1));
                    keys[7].setText(input.charAt(0) + "্ফ" + input.charAt(1));
                    keys[8].setText(input.charAt(0) + "্শ" + input.charAt(1));
                    keys[9].setText(input.charAt(0) + "্হ" + input.charAt(1));
                    keys[10].setText(input.charAt(0) + "্ৱ" + input.charAt(1));
                    keys[11].setText(input.charAt(0) + "্থ" + input.charAt(1));
                    keys[12].setText(input.charAt(0) + "্ঙ" + input.charAt(1));
                    keys[13].setText(input.charAt(0) + "\u09cd\u09df" + input.charAt(1));

                    keys[15].setText(input.charAt(0) + "্ঢ" + input.charAt(1));
                    keys[16].setText(input.charAt(0) + "্ভ" + input.charAt(1));
                    keys[17].setText(input.charAt(0) + "\u09cd\u09dc" + input.charAt(1));
                    keys[18].setText(input.charAt(0) + "\u09cd\u09dd" + input.charAt(1));
                    keys[19].setText(input.charAt(0) + "্ক" + input.charAt(1));
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Inserts val, a virama plus one consonant taken from a + key, into each conjunct label
     * already on screen. The insertion goes right after the label's first three characters:
     * input's first character, the virama and the page's consonant. The method reads the labels
     * back instead of rebuilding them from input, so it must run over a page that setVathulu1 or
     * setVathulu2 has just built. Its branches mirror those builders, so each branch knows how
     * many trailing characters to carry.
     */
    void setVathuluSpecial(String val) {
        try {
            status = STATUS.VATHULU;

            specialVathulu = true;

            if (input.contains("ং") || input.contains("ঁ") || input.contains("ঃ")) {
                if (input.length() == 2) {
                    for (int i = 0; i <= 20; i++) {
                        if (i == 14 || i == 20) continue;
                        String temp = keys[i].getText().toString();

                        // Example: input 'কং' gives the label 'ক্কং' on keys[0]. With val '্য' it
                        // becomes 'ক্ক' + '্য' + 'ং', which is 'ক্ক্যং'.
                        keys[i].setText(temp.substring(0, 1) + temp.charAt(1) + temp.charAt(2) + val + temp.charAt(3));
                    }
                }
                else {
                    for (int i = 0; i <= 20; i++) {
                        if (i == 14 || i == 20) continue;
                        String temp = keys[i].getText().toString();

                        // Example: input 'কিং' gives 'ক্কিং'. With val '্র', the last two
                        // characters move behind the inserted sign, giving 'ক্ক্রিং'.
                        keys[i].setText(temp.substring(0, 1) + temp.charAt(1) + temp.charAt(2) + val + temp.charAt(3) + temp.charAt(4));
                    }
                }
            }
            else {
                if (input.length() == 1) {
                    for (int i = 0; i <= 20; i++) {
                        String temp = keys[i].getText().toString();

                        // With one-character input each label is exactly three characters, so val
                        // is simply appended. For example, 'ক্ক' with '্ম' becomes 'ক্ক্ম'.
                        keys[i].setText(temp + val);
                    }

                }
                else {
                    for (int i = 0; i <= 20; i++) {
                        if (i == 14 || i == 20) continue;
                        String temp = keys[i].getText().toString();

                        // Example: input 'কি' gives 'ক্কি', and with val '্ব' it becomes 'ক্ক্বি'.
                        // Only one trailing character is carried, which matches what the builders
                        // keep.
                        keys[i].setText(temp.substring(0, 1) + temp.charAt(1) + temp.charAt(2) + val + temp.charAt(3));
                    }
                }
            }
            // Keys 14 and 20 are not conjuncts. Only the one-character loop above runs over them,
            // so their labels are set again here.
            keys[14].setText("...");
            keys[20].setText("←");
            keys[21].setText("@");
            keys[22].setText("+য");

            keys[23].setText("+ব");
            keys[23].setVisibility(View.VISIBLE);
            keys[24].setText("+র");
            keys[24].setVisibility(View.VISIBLE);
            keys[25].setText("+ম");
            keys[25].setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) keys[26].getLayoutParams());
            params.weight = 28.57142f;
            keys[26].setText(input);
            keys[27].setVisibility(View.GONE);
            keys[28].setVisibility(View.GONE);

        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * First page of conjunct keys. Each label is input's first character, then "্" and a
     * consonant, then whatever of input the branch keeps. If input has ং, ঁ or ঃ and length 2,
     * char 1 is kept; otherwise with one of them, chars 1 and 2. Without them and length 1 nothing
     * is kept; otherwise only char 1, and characters past index 1 are not carried. Examples for
     * keys[0]: "ক" gives "ক্ক", "কি" gives "ক্কি", "কং" gives "ক্কং".
     */
    void setVathulu1() {
        try {
            status = STATUS.VATHULU;
            // Resetting specialVathulu means both builders start a page without an inserted sign,
            // so the next + press inserts one.
            statusVathulu = SELECTION_VATHULU.VATHULU1;
            specialVathulu = false;

            keys[14].setText("...");
            keys[20].setText("←");
            keys[21].setText("@");
            keys[22].setText("+য");

            keys[23].setText("+ব");
            keys[23].setVisibility(View.VISIBLE);
            keys[24].setText("+র");
            keys[24].setVisibility(View.VISIBLE);
            keys[25].setText("+ম");
            keys[25].setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) keys[26].getLayoutParams());
            params.weight = 28.57142f;
            // keys[26] shows input as it stands, while every conjunct label below starts from
            // input's first character.
            keys[26].setText(input);
            keys[27].setVisibility(View.GONE);
            keys[28].setVisibility(View.GONE);

            if (input.contains("ং") || input.contains("ঁ") || input.contains("ঃ")) {
                if (input.length() == 2) {
                    keys[0].setText(input.charAt(0) + "্ক" + input.charAt(1));
                    keys[1].setText(input.charAt(0) + "্ট" + input.charAt(1));
                    keys[2].setText(input.charAt(0) + "্ত" + input.charAt(1));
                    keys[3].setText(input.charAt(0) + "্ব" + input.charAt(1));
                    keys[4].setText(input.charAt(0) + "্ম" + input.charAt(1));
                    keys[5].setText(input.charAt(0) + "্য" + input.charAt(1));
                    keys[6].setText(input.charAt(0) + "্র" + input.charAt(1));
                    keys[7].setText(input.charAt(0) + "্ল" + input.charAt(1));
                    keys[8].setText(input.charAt(0) + "্ষ" + input.charAt(1));
                    keys[9].setText(input.charAt(0) + "্স" + input.charAt(1));
                    keys[10].setText(input.charAt(0) + "্ণ" + input.charAt(1));
                    keys[11].setText(input.charAt(0) + "্ধ" + input.charAt(1));
                    keys[12].setText(input.charAt(0) + "্ন" + input.charAt(1));
                    keys[13].setText(input.charAt(0) + "্খ" + input.charAt(1));

                    keys[15].setText(input.charAt(0) + "্গ" + input.charAt(1));
                    keys[16].setText(input.charAt(0) + "্ঘ" + input.charAt(1));
                    keys[17].setText(input.charAt(0) + "্চ" + input.charAt(1));
                    keys[18].setText(input.charAt(0) + "্ছ" + input.charAt(1));
                    keys[19].setText(input.charAt(0) + "্জ" + input.charAt(1));
                }
                else {
                    keys[0].setText(input.charAt(0) + "্ক" + input.charAt(1) + input.charAt(2));
                    keys[1].setText(input.charAt(0) + "্ট" + input.charAt(1) + input.charAt(2));
                    keys[2].setText(input.charAt(0) + "্ত" + input.charAt(1) + input.charAt(2));
                    keys[3].setText(input.charAt(0) + "্ব" + input.charAt(1) + input.charAt(2));
                    keys[4].setText(input.charAt(0) + "্ম" + input.charAt(1) + input.charAt(2));
                    keys[5].setText(input.charAt(0) + "্য" + input.charAt(1) + input.charAt(2));
                    keys[6].setText(input.charAt(0) + "্র" + input.charAt(1) + input.charAt(2));
                    keys[7].setText(input.charAt(0) + "্ল" + input.charAt(1) + input.charAt(2));
                    keys[8].setText(input.charAt(0) + "্ষ" + input.charAt(1) + input.charAt(2));
                    keys[9].setText(input.charAt(0) + "্স" + input.charAt(1) + input.charAt(2));
                    keys[10].setText(input.charAt(0) + "্ণ" + input.charAt(1) + input.charAt(2));
                    keys[11].setText(input.charAt(0) + "্ধ" + input.charAt(1) + input.charAt(2));
                    keys[12].setText(input.charAt(0) + "্ন" + input.charAt(1) + input.charAt(2));
                    keys[13].setText(input.charAt(0) + "্খ" + input.charAt(1) + input.charAt(2));

                    keys[15].setText(input.charAt(0) + "্গ" + input.charAt(1) + input.charAt(2));
                    keys[16].setText(input.charAt(0) + "্ঘ" + input.charAt(1) + input.charAt(2));
                    keys[17].setText(input.charAt(0) + "্চ" + input.charAt(1) + input.charAt(2));
                    keys[18].setText(input.charAt(0) + "্ছ" + input.charAt(1) + input.charAt(2));
                    keys[19].setText(input.charAt(0) + "্জ" + input.charAt(1) + input.charAt(2));
                }
            }
            else {
                if (input.length() == 1) {
                    keys[0].setText(input.charAt(0) + "্ক");
                    keys[1].setText(input.charAt(0) + "্ট");
                    keys[2].setText(input.charAt(0) + "্ত");
                    keys[3].setText(input.charAt(0) + "্ব");
                    keys[4].setText(input.charAt(0) + "্ম");
                    keys[5].setText(input.charAt(0) + "্য");
                    keys[6].setText(input.charAt(0) + "্র");
                    keys[7].setText(input.charAt(0) + "্ল");
                    keys[8].setText(input.charAt(0) + "্ষ");
                    keys[9].setText(input.charAt(0) + "্স");
                    keys[10].setText(input.charAt(0) + "্ণ");
                    keys[11].setText(input.charAt(0) + "্ধ");
                    keys[12].setText(input.charAt(0) + "্ন");
                    keys[13].setText(input.charAt(0) + "্খ");

                    keys[15].setText(input.charAt(0) + "্গ");
                    keys[16].setText(input.charAt(0) + "্ঘ");
                    keys[17].setText(input.charAt(0) + "্চ");
                    keys[18].setText(input.charAt(0) + "্ছ");
                    keys[19].setText(input.charAt(0) + "্জ");
                }
                else {
                    keys[0].setText(input.charAt(0) + "্ক" + input.charAt(1));
                    keys[1].setText(input.charAt(0) + "্ট" + input.charAt(1));
                    keys[2].setText(input.charAt(0) + "্ত" + input.charAt(1));
                    keys[3].setText(input.charAt(0) + "্ব" + input.charAt(1));
                    keys[4].setText(input.charAt(0) + "্ম" + input.charAt(1));
                    keys[5].setText(input.charAt(0) + "্য" + input.charAt(1));
                    keys[6].setText(input.charAt(0) + "্র" + input.charAt(1));
                    keys[7].setText(input.charAt(0) + "্ল" + input.charAt(1));
                    keys[8].setText(input.charAt(0) + "্ষ" + input.charAt(1));
                    keys[9].setText(input.charAt(0) + "্স" + input.charAt(1));
                    keys[10].setText(input.charAt(0) + "্ণ" + input.charAt(1));
                    keys[11].setText(input.charAt(0) + "্ধ" + input.charAt(1));
                    keys[12].setText(input.charAt(0) + "্ন" + input.charAt(1));
                    keys[13].setText(input.charAt(0) + "্খ" + input.charAt(1));

                    keys[15].setText(input.charAt(0) + "্গ" + input.charAt(1));
                    keys[16].setText(input.charAt(0) + "্ঘ" + input.charAt(1));
                    keys[17].setText(input.charAt(0) + "্চ" + input.charAt(1));
                    keys[18].setText(input.charAt(0) + "্ছ" + input.charAt(1));
                    keys[19].setText(input.charAt(0) + "্জ" + input.charAt(1));
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Layout shown at start, after each letter finished through the vowel, vowel-sign or conjunct
     * pages, and after a suggestion pick. keys[14] flips to setConsonants2, keys[15] opens the
     * vowels, and every consonant label becomes input for the vowel-sign page.
     */
    void setConsonants1() {
        try {
            status = STATUS.CONSONENTS;
            // statusConsonants is kept in step here, so '...' flips to the second page next.
            statusConsonants = SELECTION_CONSONANT.CONSONANTS1;
            keys[23].setVisibility(View.GONE);
            keys[24].setVisibility(View.GONE);
            keys[25].setVisibility(View.GONE);
            keys[28].setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) keys[26].getLayoutParams());
            params.weight = 14.28571f;
            keys[26].setVisibility(View.VISIBLE);
            keys[27].setVisibility(View.VISIBLE);

            keys[0].setText("ক");
            keys[1].setText("চ");
            keys[2].setText("ট");
            keys[3].setText("ত");
            keys[4].setText("প");
            keys[5].setText("য");
            keys[6].setText("র");

            keys[7].setText("গ");
            keys[8].setText("জ");
            keys[9].setText("ড");
            keys[10].setText("দ");
            keys[11].setText("ব");
            keys[12].setText("ল");
            keys[13].setText("ৱ");

            keys[14].setText("...");
            // Here 'অ' is a layout switch and not a letter: handleConsonents opens the vowel page
            // for it.
            keys[15].setText("অ");
            keys[16].setText("ন");
            keys[17].setText("ম");
            keys[18].setText("স");
            keys[19].setText("হ");
            keys[20].setText("←");
            keys[21].setText("@");
            keys[22].setText(",");
            keys[23].setText("\u02fd");
            keys[26].setText(".");
            keys[27].setText("↵");
            keys[28].setText("___");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Second consonant page, with the same geometry as setConsonants1.
     */
    void setConsonants2() {
        try {
            status = STATUS.CONSONENTS;
            statusConsonants = SELECTION_CONSONANT.CONSONANTS2;
            keys[23].setVisibility(View.GONE);
            keys[24].setVisibility(View.GONE);
            keys[25].setVisibility(View.GONE);
            keys[28].setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) keys[26].getLayoutParams());
            params.weight = 14.28571f;
            keys[26].setVisibility(View.VISIBLE);
            keys[27].setVisibility(View.VISIBLE);

            keys[0].setText("খ");
            keys[1].setText("ছ");
            keys[2].setText("ঠ");
            keys[3].setText("থ");
            keys[4].setText("ফ");
            keys[5].setText("ঙ");
            keys[6].setText("\u09df");

            keys[7].setText("ঘ");
            keys[8].setText("ঝ");
            keys[9].setText("ঢ");
            keys[10].setText("ধ");
            keys[11].setText("ভ");
            keys[12].setText("\u09dc");
            keys[13].setText("ঞ");

            keys[14].setText("...");
            keys[15].setText("ণ");
            keys[16].setText("শ");
            keys[17].setText("ষ");
            keys[18].setText("\u09dd");
            // keys[19] repeats ক, and handleConsonents treats it as an ordinary consonant. No
            // label on this page equals 'অ', so the vowels can be reached only from the first
            // page.
            keys[19].setText("ক");
            keys[20].setText("←");
            keys[21].setText("@");
            keys[22].setText(",");
            keys[23].setText("\u02fd");
            keys[26].setText(".");
            keys[27].setText("↵");
            keys[28].setText("___");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * First symbol page, with Bengali digits followed by ASCII digits. keys[21] carries the
     * chat-head character, which handleSymbols treats as the way back to consonants, and keys[22]
     * types 9 instead of a comma.
     */
    void setSymbols1() {
        try {
            status = STATUS.SYMBOLS;
            statusSymbols = SELECTION_SYMBOLS.SYMBOLS1;
            keys[23].setVisibility(View.GONE);
            keys[24].setVisibility(View.GONE);
            keys[25].setVisibility(View.GONE);
            keys[28].setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) keys[26].getLayoutParams());
            params.weight = 14.28571f;
            keys[26].setVisibility(View.VISIBLE);
            keys[27].setVisibility(View.VISIBLE);

            keys[0].setText("০");
            keys[1].setText("১");
            keys[2].setText("২");
            keys[3].setText("৩");
            keys[4].setText("৪");
            keys[5].setText("৫");
            keys[6].setText("৬");

            keys[7].setText("৭");
            keys[8].setText("৮");
            keys[9].setText("৯");
            keys[10].setText("0");
            keys[11].setText("1");
            keys[12].setText("2");
            keys[13].setText("3");

            keys[14].setText("...");
            keys[15].setText("4");
            keys[16].setText("5");
            keys[17].setText("6");
            keys[18].setText("7");
            keys[19].setText("8");
            keys[20].setText("←");
            keys[21].setText(applicationPreferences.chatHeadCharacter);
            keys[22].setText("9");
            keys[23].setText("\u02fd");
            keys[26].setText(".");
            keys[27].setText("↵");
            keys[28].setText("___");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Reached only through '...' on a symbol page, after setSymbols1 has already made keys[26] and
     * keys[27] visible with the narrow weight, so this method leaves them alone. handleSymbols has
     * no switch for '@', so keys[1] types it as a character, and keys[26] types an apostrophe.
     */
    void setSymbols2() {
        try {
            status = STATUS.SYMBOLS;
            statusSymbols = SELECTION_SYMBOLS.SYMBOLS2;
            keys[23].setVisibility(View.GONE);
            keys[24].setVisibility(View.GONE);
            keys[25].setVisibility(View.GONE);
            keys[28].setVisibility(View.VISIBLE);

            keys[0].setText("!");
            keys[1].setText("@");
            keys[2].setText("#");
            keys[3].setText("$");
            keys[4].setText("%");
            keys[5].setText("^");
            keys[6].setText("&");

            keys[7].setText("*");
            keys[8].setText("(");
            keys[9].setText(")");
            keys[10].setText("-");
            keys[11].setText("_");
            keys[12].setText("+");
            keys[13].setText("/");

            keys[14].setText("...");
            keys[15].setText("?");
            keys[16].setText(">");
            keys[17].setText("<");
            keys[18].setText(":");
            keys[19].setText(";");
            keys[20].setText("←");
            keys[21].setText(applicationPreferences.chatHeadCharacter);
            keys[22].setText("\"");
            keys[23].setText("\u02fd");
            keys[26].setText("'");
            keys[27].setText("↵");
            keys[28].setText("___");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Vowel-sign page for the consonant in input. keys[0] is the bare consonant, and most other
     * keys are input plus one dependent vowel sign: input 'ক' gives 'কি' on keys[1] and 'কা' on
     * keys[7]. keys[15] to keys[17] toggle ঁ, ং or ঃ onto every combined label through
     * setGudintaluSpecial.
     */
    void setGudintalu() {
        try {
            status = STATUS.GUDINTALU;
            // A freshly built page carries no sign, so the next sign press applies one.
            specialValueApplied = false;

            keys[23].setVisibility(View.GONE);
            keys[24].setVisibility(View.GONE);
            keys[25].setVisibility(View.GONE);
            keys[28].setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) keys[26].getLayoutParams());
            params.weight = 14.28571f;
            keys[26].setVisibility(View.VISIBLE);
            keys[27].setVisibility(View.VISIBLE);

            keys[0].setText(input);
            keys[1].setText(input + "ি");
            keys[2].setText(input + "ু");
            keys[3].setText(input + "ৃ");
            keys[4].setText(input + "ে");
            keys[5].setText(input + "ো");
            keys[6].setText(input + "্");

            keys[7].setText(input + "া");
            keys[8].setText(input + "ী");
            keys[9].setText(input + "ূ");
            keys[10].setText(input + "ৄ");
            keys[11].setText(input + "ৈ");
            keys[12].setText(input + "ৌ");
            // keys[13] is the fixed letter ৎ and does not combine with input.
            keys[13].setText("ৎ");

            keys[14].setText("...");
            keys[15].setText("ঁ");
            keys[16].setText("ং");
            keys[17].setText("ঃ");
            keys[18].setText(input + "\u09bc");
            keys[19].setText(input + "ৗ");
            // keys[20] holds ঽ instead of backspace, so there is no backspace key while this page
            // is showing.
            keys[20].setText("ঽ");
            keys[21].setText("@");
            keys[22].setText(",");
            keys[23].setText("\u02fd");
            keys[26].setText(".");
            keys[27].setText("↵");
            keys[28].setText("___");

            // keys[26] is relabelled with input and widened to about 200/7 while keys[27] (enter)
            // is hidden. The '.' label and narrow weight set above do not survive this step.
            params = ((LinearLayout.LayoutParams) keys[26].getLayoutParams());
            params.weight = 28.57142f;
            keys[26].setText(input);
            keys[27].setVisibility(View.GONE);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Same page as setGudintalu, with val appended after each vowel sign: val 'ং' and input 'ক'
     * turn keys[1] into 'কিং' and keys[0] into 'কং'. Keys 13, 15 to 17 and 20 keep their plain
     * labels, so the exact-text checks in handleGudintalu still find the sign keys.
     */
    void setGudintaluSpecial(String val) {
        try {
            specialValueApplied = true;
            status = STATUS.GUDINTALU;

            keys[23].setVisibility(View.GONE);
            keys[24].setVisibility(View.GONE);
            keys[25].setVisibility(View.GONE);
            keys[28].setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) keys[26].getLayoutParams());
            params.weight = 14.28571f;
            keys[26].setVisibility(View.VISIBLE);
            keys[27].setVisibility(View.VISIBLE);

            keys[0].setText(input + val);
            keys[1].setText(input + "ি" + val);
            keys[2].setText(input + "ু" + val);
            keys[3].setText(input + "ৃ" + val);
            keys[4].setText(input + "ে" + val);
            keys[5].setText(input + "ো" + val);
            keys[6].setText(input + "্" + val);

            keys[7].setText(input + "া" + val);
            keys[8].setText(input + "ী" + val);
            keys[9].setText(input + "ূ" + val);
            keys[10].setText(input + "ৄ" + val);
            keys[11].setText(input + "ৈ" + val);
            keys[12].setText(input + "ৌ" + val);
            keys[13].setText("ৎ");

            keys[14].setText("...");
            keys[15].setText("ঁ");
            keys[16].setText("ং");
            keys[17].setText("ঃ");
            keys[18].setText(input + "\u09bc" + val);
            keys[19].setText(input + "ৗ" + val);
            keys[20].setText("ঽ");
            keys[21].setText("@");
            keys[22].setText(",");
            keys[23].setText("\u02fd");
            keys[26].setText(".");
            keys[27].setText("↵");
            keys[28].setText("___");

            params = ((LinearLayout.LayoutParams) keys[26].getLayoutParams());
            params.weight = 28.57142f;
            keys[26].setText(input);
            keys[27].setVisibility(View.GONE);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Applies the key text-size preference and wires every key to onClick. It must run after
     * onCreateView has filled keys, because a null entry throws and the catch then skips the
     * remaining keys. Preference values 0 to 3 give 18, 20, 22 or 24 sp, and any other value keeps
     * the default of 20.
     */
    void init() {
        try {
            float textSize = 20;

            switch (ApplicationPreferences.GetInstance(getContext()).getKeySize()) {
                case 0:
                    textSize = 18;
                    break;
                case 1:
                    textSize = 20;
                    break;
                case 2:
                    textSize = 22;
                    break;
                case 3:
                    textSize = 24;
                    break;
            }

            for (TextView textView : keys) {
                textView.setOnClickListener(this);
                textView.setTextSize(textSize);
                // A single line keeps long conjunct labels on one row of the key.
                textView.setMaxLines(1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * View holder for one suggestion chip. The click that inserts a word is set on the inner text
     * view in onCreateViewHolder, not on this holder.
     */
    private class SuggestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public SuggestionViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }
    /**
     * Copies the bundled word database from assets into the app's database directory on a new
     * thread, so onCreate returns without waiting for the copy. The copy runs only when the file
     * is missing. Two other database files in the same directory are deleted whenever they exist.
     */
    private void copyDatabase() {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Only the parent directory of the database path is kept here; the file name
                    // is added again below.
                    String outFileName = getContext().getDatabasePath("BengaliDatabase.db").getParent()
                            + "/";

                    File f = new File(outFileName);

                    File f1 = new File(f, "BengaliDatabase.db");

                    if (!f1.exists()) {
                        // mkdir creates only the last directory level. If that fails, the
                        // FileOutputStream below throws and the catch ends the thread.
                        f.mkdir();

                        InputStream myInput = getContext().getAssets().open("BengaliDatabase.db");
                        // Open the db file as the output stream
                        OutputStream myOutput = new FileOutputStream(f1);

                        // transfer bytes from the input file to the output
                        // file
                        byte[] buffer = new byte[1024];
                        int length;
                        // read returns -1 at the end of the stream, which ends the loop. Each pass
                        // writes only the number of bytes actually read, so a short last block is
                        // not padded.
                        while ((length = myInput.read(buffer)) > 0) {
                            myOutput.write(buffer, 0, length);
                        }

                        // Close the streams
                        myOutput.flush();
                        myOutput.close();
                        myInput.close();
                    }
                    // These deletions run on every start, not only after a fresh copy.
                    f1 = new File(f, "cjpbengaliwords.db");

                    if (f1.exists()) {
                        f1.delete();
                    }

                    f1 = new File(f, "cjpbengalicommonwords.db");

                    if (f1.exists()) {
                        f1.delete();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        thread.start();
    }
    /**
     * Sets up preferences, ads and the word helper before any view exists. onCreateView and the
     * key handlers rely on applicationPreferences, interstitialHelper and wordHelper being
     * assigned here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Starts the database copy in the background; WordHelper is created further down
            // without waiting for the copy to finish.
            copyDatabase();
            applicationPreferences = ApplicationPreferences.GetInstance(getContext());
            applicationPreferences.databaseName = "BengaliDatabase.db";
            applicationPreferences.tableName = "BengaliWordsTable";
            applicationPreferences.helpImageCount = 4;

            MobileAds.initialize(getContext(), "ca-app-pub-0000000000000000~0000000000");
            applicationPreferences.interstitialID = "ca-app-pub-0000000000000000/0000000000";
            // The chat-head character labels icon5 and keys[21] on the symbol pages, and
            // handleSymbols compares against it to leave those pages.
            applicationPreferences.chatHeadCharacter = "ষ";
            applicationPreferences.InAppPurchaseName = "bengali_keyboard_no_ads";

            applicationPreferences.mainIntent = new Intent(getContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            interstitialHelper = new InterstitialHelper(getContext().getApplicationContext(), applicationPreferences.interstitialID);
            wordHelper = new WordHelper(getContext());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Builds the view and binds every widget. Order matters here: keys must be filled before
     * init() wires them and setConsonants1() labels them, and editText must be found before
     * onResume reads it.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        try {

            // On API 21 and lower, icon2 and icon4 show the plain labels '*' and '-' in place of
            // what the layout gives them.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                TextView textView = view.findViewById(R.id.icon2);
                textView.setText("*");
                textView = view.findViewById(R.id.icon4);
                textView.setText("-");
            }

            // The list is horizontal and not reversed, so suggestions scroll sideways in list
            // order.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

            recyclerViewSuggestion = view.findViewById(R.id.recycler_Suggestions);
            recyclerViewSuggestion.setLayoutManager(linearLayoutManager);
            // The adapter reads the suggestions field live: getItemCount returns its size, and
            // onBindViewHolder shows its element at the given position.
            recyclerViewSuggestionAdapter = new RecyclerView.Adapter<SuggestionViewHolder>() {
                @Override
                public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = inflater.inflate(R.layout.listview_suggestion, parent, false);
                    final TextView textView = view.findViewById(R.id.item_suggestion);

                    // Click handling sits on the inner text view, while the holder's own listener
                    // on itemView does nothing.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Remove the partly typed word before inserting the chosen suggestion
                                while (editText.getText().length() > 0 && editText.getText().charAt(editText.getText().length() - 1) != ' ' &&
                                        editText.getText().charAt(editText.getText().length() - 1) != '\n' && editText.getText().charAt(editText.getText().length() - 1) != '.' &&
                                        editText.getText().charAt(editText.getText().length() - 1) != ',') {
                                    editText.getText().delete(editText.getText().length() - 1, editText.getText().length());
                                }

                                // Example: with 'আমি কা' in the box, the loop deletes 'কা' and
                                // stops at the space, and then the chosen word and a space follow
                                // 'আমি '. An empty box, or text ending in a space, newline, dot or
                                // comma, loses nothing.
                                editText.getText().append(textView.getText().toString());
                                editText.getText().append(" ");
                                // The word is complete, so the keyboard returns to the first
                                // consonant page. The word goes to wordHelper.UpdateFrequency
                                // rather than to addWord.
                                setConsonants1();
                                wordHelper.UpdateFrequency(textView.getText().toString());
                                firstLetter = "";
                                currentWord = "";
                                clearSuggestions();
                                ignoreWord = false;
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });

                    return new SuggestionViewHolder(view);
                }

                @Override
                public void onBindViewHolder(SuggestionViewHolder holder, int position) {
                    TextView textView = holder.itemView.findViewById(R.id.item_suggestion);

                    textView.setText(suggestions.get(position));
                }

                @Override
                public int getItemCount() {
                    return suggestions.size();
                }
            };
            recyclerViewSuggestion.setAdapter(recyclerViewSuggestionAdapter);

            // icon5 shows the chat-head character. Tapping it copies the whole text to the
            // clipboard, sends the task to the back and starts ChatHeadService.
            TextView textView = view.findViewById(R.id.icon5);
            textView.setText(applicationPreferences.chatHeadCharacter);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The text is used both as the clip's label and as its content.
                        ClipData clipData = ClipData.newPlainText(editText.getText().toString(), editText.getText().toString());

                        clipboardManager.setPrimaryClip(clipData);

                        getActivity().moveTaskToBack(true);
                        getActivity().startService(new Intent(getActivity(), ChatHeadService.class));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            // icon4 clears the text but leaves currentWord, firstLetter and the suggestions
            // unchanged.
            view.findViewById(R.id.icon4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.getText().clear();
                }
            });

            view.findViewById(R.id.icon1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), Help.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                }
            });

            view.findViewById(R.id.icon2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), Settings.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                }
            });

            // icon3 sends the text as text/plain through ACTION_SEND; an empty box does nothing.
            view.findViewById(R.id.icon3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!editText.getText().toString().isEmpty()) {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, editText.getText().toString());
                        sendIntent.setType("text/plain");

                        startActivity(sendIntent);
                    }
                }
            });

            // keys[i] binds to id key(i+1), and every layout method addresses keys only by these
            // indices.
            keys[0] = view.findViewById(R.id.key1);
            keys[1] = view.findViewById(R.id.key2);
            keys[2] = view.findViewById(R.id.key3);
            keys[3] = view.findViewById(R.id.key4);
            keys[4] = view.findViewById(R.id.key5);
            keys[5] = view.findViewById(R.id.key6);
            keys[6] = view.findViewById(R.id.key7);

            keys[7] = view.findViewById(R.id.key8);
            keys[8] = view.findViewById(R.id.key9);
            keys[9] = view.findViewById(R.id.key10);
            keys[10] = view.findViewById(R.id.key11);
            keys[11] = view.findViewById(R.id.key12);
            keys[12] = view.findViewById(R.id.key13);
            keys[13] = view.findViewById(R.id.key14);

            keys[14] = view.findViewById(R.id.key15);
            keys[15] = view.findViewById(R.id.key16);
            keys[16] = view.findViewById(R.id.key17);
            keys[17] = view.findViewById(R.id.key18);
            keys[18] = view.findViewById(R.id.key19);
            keys[19] = view.findViewById(R.id.key20);
            keys[20] = view.findViewById(R.id.key21);

            keys[21] = view.findViewById(R.id.key22);
            keys[22] = view.findViewById(R.id.key23);
            keys[23] = view.findViewById(R.id.key24);
            keys[24] = view.findViewById(R.id.key25);
            keys[25] = view.findViewById(R.id.key26);
            keys[26] = view.findViewById(R.id.key27);
            keys[27] = view.findViewById(R.id.key28);
            keys[28] = view.findViewById(R.id.key29);


            editText = view.findViewById(R.id.editContainer);

            // setShowSoftInputOnFocus exists only from API 21, so older versions skip this call.
            // On newer versions, focusing the box does not bring up the system keyboard, and the
            // on-screen keys do the typing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.editText.setShowSoftInputOnFocus(false);
            }

            editText.requestFocus();

            // The saved text is set to empty each time the view is created, before onResume reads
            // it back into the box.
            applicationPreferences.setText("");

            this.editText.getText().clear();

            // Preference values 0 to 3 give 18 to 24 sp here, but onResume then applies its own
            // sizes.
            switch (applicationPreferences.getTextSize()) {
                case 0:
                    editText.setTextSize(18);
                    break;
                case 1:
                    editText.setTextSize(20);
                    break;
                case 2:
                    editText.setTextSize(22);
                    break;
                case 3:
                    editText.setTextSize(24);
                    break;
            }

            // init needs the keys filled above. setConsonants1 then gives the keys their first
            // labels and sets status.
            init();

            setConsonants1();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return view;
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    /**
     * Restores the saved text with the cursor at its end and reapplies both size preferences, so a
     * size changed while the fragment was paused takes effect.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
        editText.setText(applicationPreferences.getText());
        editText.setSelection(editText.getText().length());

            float textSize = 20;

            // Text sizes here are 20, 24, 28 or 32 sp for preference 0 to 3, and these are the
            // sizes in effect after the first resume. Any other value leaves the current size.
            switch (applicationPreferences.getTextSize()) {
                case 0:
                    editText.setTextSize(20);
                    break;
                case 1:
                    editText.setTextSize(24);
                    break;
                case 2:
                    editText.setTextSize(28);
                    break;
                case 3:
                    editText.setTextSize(32);
                    break;
            }


        // Key sizes use the same 18 to 24 sp table as init, and textSize stays 20 for any other
        // value.
        switch (applicationPreferences.getKeySize()) {
            case 0:
                textSize = 18;
                break;
            case 1:
                textSize = 20;
                break;
            case 2:
                textSize = 22;
                break;
            case 3:
                textSize = 24;
                break;
        }

        for (TextView textView : keys) {
            textView.setTextSize(textSize);
        }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Saves the text here and again in onStop, so onResume can put it back.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            applicationPreferences.setText(editText.getText().toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        try {
            applicationPreferences.setText(editText.getText().toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Stops the chat-head service that icon5 may have started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            getActivity().stopService(new Intent(getActivity(), ChatHeadService.class));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Single listener for all key TextViews. It may first show the overlay prompt, then passes the
     * press to the handler for the current status, and then counts the press toward the
     * interstitial.
     */
    @Override
    public void onClick(View v) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23+, the prompt appears only when overlay drawing is not granted and the
                // click counter is a multiple of 75 (0, 75, 150…). The counter advances on every
                // press and restarts at 0 after an interstitial. The dialog does not block,
                // so the key below is still handled.
                if(!android.provider.Settings.canDrawOverlays(getActivity()) && (applicationPreferences.getClicks() % 75 == 0)) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
                    alertDialog.setTitle("Disply over other apps permission");
                    String message = getString(R.string.alert1) +
                            getString(R.string.alert2) + getString(R.string.app_name) + getString(R.string.alert3);

                    alertDialog.setMessage(message);
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Allow", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // Allow checks the overlay grant again and opens this package's
                            // overlay settings if it is still missing. It also asks for
                            // SYSTEM_ALERT_WINDOW at runtime when checkSelfPermission reports it
                            // as not granted.
                            if (!android.provider.Settings.canDrawOverlays(getActivity())) {
                                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + getActivity().getPackageName()));
                                startActivityForResult(intent, CODE_DRAW_OVER_OTHER_APP_PERMISSION);
                            }

                            if (ContextCompat.checkSelfPermission(getActivity(),
                                    Manifest.permission.SYSTEM_ALERT_WINDOW) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(getActivity(),
                                        new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW}, MY_PERMISSIONS_REQUEST_SYSTEM_ALERT_WINDOW);
                            }

                            dialog.dismiss();
                        }
                    });
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Later", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            }

            // Only key TextViews are registered with this listener, which is why the cast holds;
            // the null check returns early for a null view.
            TextView textView = (TextView) v;

            if (textView == null) {
                return;
            }

            // status was set by the last layout method, so the chosen handler matches the labels
            // the user saw.
            switch (status) {
                case VOWELS:
                    handleVowels(textView);
                    break;
                case CONSONENTS:
                    handleConsonents(textView);
                    break;
                case GUDINTALU:
                    handleGudintalu(textView);
                    break;
                case VATHULU:
                    handleVathulu(textView);
                    break;
                case SYMBOLS:
                    handleSymbols(textView);
                    break;
            }


            try {
                // Every press counts, layout switches included. If NO_OF_CLICKS is n, the
                // interstitial shows on the press that takes the count to n+1, and the count then
                // restarts at 0. With ads off, the count keeps growing.
                applicationPreferences.setClicks(applicationPreferences.getClicks() + 1);

                if (applicationPreferences.getShowAds()) {
                    if (applicationPreferences.getClicks() > ApplicationPreferences.NO_OF_CLICKS) {
                        interstitialHelper.showInterstitial();
                        applicationPreferences.setClicks(0);
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void showNextWordSuggestions() {

    }
    /**
     * Handles presses on the symbol pages. '...' flips pages; space, enter, backspace, dot and
     * comma go to their handlers; the chat-head key returns to consonants; and anything else is
     * typed as it stands. The checks run in order, so a label equal to one of these is never
     * typed.
     */
    void handleSymbols(TextView textView) {
        try {
            String text = textView.getText().toString();

            if (text.equals("...")) {
                if (statusSymbols == SELECTION_SYMBOLS.SYMBOLS1) {
                    setSymbols2();
                    statusSymbols = SELECTION_SYMBOLS.SYMBOLS2;
                } else {
                    setSymbols1();
                    statusSymbols = SELECTION_SYMBOLS.SYMBOLS1;
                }
                return;
            }
            else if (text.equals("___")) {
                handleSpace();
                return;
            }
            else if (text.equals("↵")) {
                handleEnter();
                return;
            }
            else if (text.equals("←")) {
                handleBackspace();
                return;
            }
            else if (text.equals(applicationPreferences.chatHeadCharacter)) {
                setConsonants1();
                return;
            }
            else if (text.equals("."))
            {
                handleDot();
                return;
            }
            else if (text.equals(","))
            {
                handleComma();
                return;
            }

            // A typed symbol ends the word in progress without saving it: ignoreWord makes the
            // next addWord skip, and the suggestions and word state are cleared.
            this.editText.append(text);

            ignoreWord = true;
            clearSuggestions();
            this.firstLetter = "";
            this.currentWord = "";

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Handles presses on the vowel-sign page. The sign keys toggle the ঁ, ং or ঃ variant; keys
     * tagged 27, 7, 21 or 14 append their label and return to consonants; and every other label
     * becomes input for the conjunct page. The exact-text checks run before the tag check, so a
     * sign key is matched by its label first.
     */
    void handleGudintalu(TextView textView) {
    try {
        String text = textView.getText().toString();

        // '...' returns to consonants without typing the pending consonant.
        if (text.equals("...")) {
            setConsonants1();

            return;
        }
        else if (text.equals("@"))
        {
            setSymbols1();
            return;
        }
        else if (text.equals(","))
        {
            handleComma();
            return;
        }
        else if (text.equals("___"))
        {
            handleSpace();
            return;
        }
        else if (text.equals("ঁ"))
        {
            // Any sign key pressed while a sign is applied goes back to the plain page. For
            // example, pressing ং after ঁ removes ঁ rather than swapping it for ং.
            if (specialValueApplied)
                setGudintalu();
            else
                setGudintaluSpecial("ঁ");

            return;
        }
        else if (text.equals("ং"))
        {
            if (specialValueApplied)
                setGudintalu();
            else
                setGudintaluSpecial("ং");

            return;
        }
        else if (text.equals("ঃ"))
        {
            if (specialValueApplied)
                setGudintalu();
            else
                setGudintaluSpecial("ঃ");

            return;
        }
        else if (textView.getTag().toString().equals("27") || textView.getTag().toString().equals("7") ||
                textView.getTag().toString().equals("21") ||
                textView.getTag().toString().equals("14"))
        {
            // These keys finish the letter at once: the label is appended and added to
            // currentWord. An empty firstLetter starts a new suggestion list; otherwise the pool
            // is filtered by the longer currentWord.
            this.editText.append(text);
            this.currentWord += text;

            if (firstLetter.equals("")) {
                firstLetter = text;
                addSuggestions();
            } else {
                updateSuggestions();
            }

            setConsonants1();
            return;
        }

        // Suggestions are filtered by currentWord plus the label even though nothing has been
        // appended yet, so the strip follows the pending letter.
        updateSuggestionsSpecial(text);

        // The chosen label, sign included, becomes input, and setVathulu1 builds its page from it.
        this.input = text;

        setVathulu1();

        status = STATUS.VATHULU;

    } catch (Exception ex) {
        ex.printStackTrace();
    }
    }
    /**
     * Handles presses on a conjunct page. The + keys are recognised by tag, which stays the same
     * while their labels change; they insert or remove an extra sign on the current page. Fixed
     * labels then route to their actions. Any other label is appended, added to currentWord, and
     * the keyboard returns to consonants.
     */
    void handleVathulu(TextView textView) {
        try {
            String text = textView.getText().toString();

            if (textView.getTag().toString().equals("23"))
            {
                if(statusVathulu == SELECTION_VATHULU.VATHULU1)
                {
                    // Example: on page 1 with no sign applied, +য calls setVathuluSpecial('্য').
                    // Pressing +য, +ব, +র or +ম next rebuilds page 1 without the sign instead of
                    // adding a second one.
                    if (specialVathulu)
                        setVathulu1();
                    else
                        setVathuluSpecial("্য");
                }
                else
                {
                    if (specialVathulu)
                        setVathulu2();
                    else
                        setVathuluSpecial("্য");
                }
                return;
            }
            else if (textView.getTag().toString().equals("24"))
            {
                if(statusVathulu == SELECTION_VATHULU.VATHULU1)
                {
                    if (specialVathulu)
                        setVathulu1();
                    else
                        setVathuluSpecial("্ব");
                }
                else
                {
                    if (specialVathulu)
                        setVathulu2();
                    else
                        setVathuluSpecial("্ব");
                }
                return;
            }
            else if (textView.getTag().toString().equals("25"))
            {
                if(statusVathulu == SELECTION_VATHULU.VATHULU1)
                {
                    if (specialVathulu)
                        setVathulu1();
                    else
                        setVathuluSpecial("্র");
                }
                else
                {
                    if (specialVathulu)
                        setVathulu2();
                    else
                        setVathuluSpecial("্র");
                }
                return;
            }
            else if (textView.getTag().toString().equals("26"))
            {
                if(statusVathulu == SELECTION_VATHULU.VATHULU1)
                {
                    if (specialVathulu)
                        setVathulu1();
                    else
                        setVathuluSpecial("্ম");
                }
                else
                {
                    if (specialVathulu)
                        setVathulu2();
                    else
                        setVathuluSpecial("্ম");
                }
                return;
            }
            else if (text.equals("___"))
            {
                handleSpace();
                return;
            }
            else if (text.equals("←"))
            {
                handleBackspace();
                return;
            }
            else if (text.equals("↵"))
            {
                handleEnter();
                return;
            }
            else if (text.equals("..."))
            {
                // Flipping pages rebuilds the labels from input, which also drops any inserted
                // sign.
                if (this.statusVathulu == SELECTION_VATHULU.VATHULU1)
                    setVathulu2();
                else
                    setVathulu1();

                return;
            }
            else if (text.equals("\u0c05"))
            {
                setVowels();

                return;
            }
            else if (text.equals("."))
            {
                handleDot();
                return;
            }
            else if (text.equals(","))
            {
                handleComma();
                return;
            }
            else if (text.equals("@"))
            {
                setSymbols1();
                return;
            }

            // The conjunct is appended as one unit, and currentWord grows by all of its
            // characters.
            this.editText.append(text);
            currentWord += text;

            if (this.firstLetter.equals("")) {
                firstLetter = text;
                addSuggestions();
            } else {
                updateSuggestions();
            }

            setConsonants1();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Handles presses on either vowel page. The layout keys are checked first, ং toggles the
     * variant, and any other label, such as 'ই' or 'ইং', is typed.
     */
    void handleVowels(TextView textView) {
        try {
            String text = textView.getText().toString();

            if (text.equals("___"))
            {
                handleSpace();
                return;
            }
            else if (text.equals("←"))
            {
                handleBackspace();
                return;
            }
            else if (text.equals("↵"))
            {
                handleEnter();
                return;
            }
            else if (text.equals("...")) {
                setConsonants1();
                return;
            }
            else if (text.equals("ক")) {
                // On both vowel pages, keys[15]'s 'ক' label switches back to consonants rather
                // than typing a letter.
                setConsonants1();
                return;
            }
            else if (text.equals("."))
            {
                handleDot();
                return;
            }
            else if (text.equals(","))
            {
                handleComma();
                return;
            }
            else if (text.equals("@"))
            {
                setSymbols1();
                return;
            }
            else if (text.equals("ং"))
            {
                // anusvaraApplied is set by the layout methods themselves, so this toggles between
                // the two vowel layouts.
                if (anusvaraApplied == true)
                    setVowels();
                else
                    setVowelsWithAnusvara();

                return;
            }

            this.editText.append(text);
            currentWord = currentWord + text;

            // Since text is never empty, currentWord equals text only when it was empty before
            // this press. For example, '' + 'আ' starts a new list queried by 'আ', while 'ক' + 'আ'
            // filters the existing pool.
            if (currentWord.equals(text)) {
                firstLetter = text;
                addSuggestions();
            } else {
                updateSuggestions();
            }

            // A vowel is typed in one press, and then the first consonant page returns.
            setConsonants1();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    /**
     * Handles presses on a consonant page. Layout keys act at once. A consonant is not typed yet:
     * it is stored in input, and the vowel-sign page is built for it.
     */
    void handleConsonents(TextView textView)
    {
        try {
            String text = textView.getText().toString();

            if (text.equals("___"))
            {
                handleSpace();
                return;
            }
            else if (text.equals("←"))
            {
                handleBackspace();
                return;
            }
            else if (text.equals("↵"))
            {
                handleEnter();
                return;
            }
            else if (text.equals("..."))
            {
                if (this.statusConsonants == SELECTION_CONSONANT.CONSONANTS1) {
                    setConsonants2();
                    statusConsonants = SELECTION_CONSONANT.CONSONANTS2;
                } else {
                    setConsonants1();
                    statusConsonants = SELECTION_CONSONANT.CONSONANTS1;
                }
                return;
            }
            else if (text.equals("অ"))
            {
                setVowels();
                return;
            }
            else if (text.equals("."))
            {
                handleDot();
                return;
            }
            else if (text.equals(","))
            {
                handleComma();
                return;
            }
            else if (text.equals("@"))
            {
                setSymbols1();
                return;
            }
            // input must be set before setGudintalu runs, because every label on that page is
            // built from it.
            this.input = text;

            setGudintalu();
            // Example: a word's first consonant 'ক' sets firstLetter to 'ক' and queries the pool.
            // Later consonants only filter that pool by currentWord plus the consonant, such as
            // 'কা' + 'ল'.
            if (currentWord.isEmpty())
            {
                firstLetter = input;
                addSuggestions();
            }
            else
            {
                updateSuggestionsSpecial(input);
            }

            this.status = STATUS.GUDINTALU;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Deletes one character from the end, so for a conjunct like 'ক্ক' only the last character
     * goes. The word in progress is dropped and ignoreWord is set, because currentWord would no
     * longer match the text.
     */
    void handleBackspace () {
        try {
            int length = this.editText.getText().length();

            if (length > 0) {
                this.editText.getText().delete(length - 1, length);
            }
            ignoreWord = true;
            this.firstLetter = "";
            this.currentWord = "";
            clearSuggestions();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
     /**
      * Enter, space, dot and comma each append their character and then end the word through
      * addWord.
      */
     void handleEnter () {
         try {
             this.editText.append("\n");
             addWord();
         } catch (Exception ex) {
             ex.printStackTrace();
         }
    }
    /**
     * Ends the word in progress. It saves the word only when it is not ignored, not empty, has a
     * first letter and is at least two characters long. It then clears the word state and
     * suggestions and resets ignoreWord for the next word. Example: 'ক' alone is not saved, while
     * 'কি' is saved under firstLetter 'ক'.
     */
    void addWord() {
        try {
            if (!ignoreWord && !currentWord.isEmpty() && !firstLetter.isEmpty()) {
                if (currentWord.length() > 1)
                    wordHelper.AddWord(firstLetter, currentWord);
            }

            firstLetter = "";
            currentWord = "";

            clearSuggestions();
            ignoreWord = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void handleSpace () {
        try {
            this.editText.append(" ");
            addWord();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void handleDot () {
        try {
            this.editText.append(".");
            addWord();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void handleComma () {
        try {
            this.editText.append(",");
            addWord();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * QueryWords fills wordHelper.listOfItems. That list is the pool that updateSuggestions and
     * updateSuggestionsSpecial later filter.
     */
    void addSuggestionsSpecial(String text) {
        try {
            clearSuggestions();
            suggestions.clear();
// Queries by the given text rather than by firstLetter and otherwise works like addSuggestions.
wordHelper.QueryWords(text, 0);
            for (WordHelper.Item item : wordHelper.listOfItems) {
        suggestions.add(item.word);
    }

            recyclerViewSuggestionAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Starts a suggestion list: wordHelper.QueryWords refills the pool for firstLetter, and every
     * pooled word is shown.
     */
    void addSuggestions() {
        try {
            clearSuggestions();
            suggestions.clear();
wordHelper.QueryWords(firstLetter, 0);
            for (WordHelper.Item item : wordHelper.listOfItems) {
        suggestions.add(item.word);
    }

           recyclerViewSuggestionAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Narrows the shown list to pooled words that start with currentWord. The pool is not queried
     * again, so words outside the first-letter query never appear. Example: a pool of 'কাল', 'কি'
     * and 'কথা' with currentWord 'কা' shows only 'কাল'.
     */
    void updateSuggestions() {
        try {
            clearSuggestions();
            updatedSuggestions.clear();

            for (WordHelper.Item item : wordHelper.listOfItems) {
                if (item.word.startsWith(currentWord))
                    updatedSuggestions.add(item.word);
            }

            suggestions.clear();
            suggestions.addAll(updatedSuggestions);

            recyclerViewSuggestionAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void updateSuggestionsSpecial(String key) {
        try {
            clearSuggestions();
            updatedSuggestions.clear();

            // key is the pending label that is not yet in currentWord; for example, currentWord
            // 'কা' and key 'ল' filter by 'কাল'.
            String current = currentWord + key;

            for (WordHelper.Item item : wordHelper.listOfItems) {
                if (item.word.startsWith(current))
                    updatedSuggestions.add(item.word);
            }

            suggestions.clear();
            suggestions.addAll(updatedSuggestions);

            recyclerViewSuggestionAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
     /**
      * Empties only the shown list. wordHelper.listOfItems stays, so later updates can still
      * filter it.
      */
     void clearSuggestions() {
        try {
            suggestions.clear();

            recyclerViewSuggestionAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    /**
     * Layout family that onClick dispatches on.
     */
    enum STATUS {
        VOWELS, CONSONENTS, GUDINTALU, SYMBOLS, VATHULU
    }
    /**
     * Which conjunct page the set methods build.
     */
    enum SELECTION_VATHULU {
        VATHULU1, VATHULU2
    }
    /**
     * Which symbol page handleSymbols flips from.
     */
    enum SELECTION_SYMBOLS {
        SYMBOLS1, SYMBOLS2
    }
    /**
     * Which consonant page is showing.
     */
    enum SELECTION_CONSONANT {
        CONSONANTS1, CONSONANTS2, VOWELS
    }
}
