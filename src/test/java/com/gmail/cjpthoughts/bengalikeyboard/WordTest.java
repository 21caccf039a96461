/*
 * Drives the keyboard through KeyboardScreen's launch and press helpers, then checks three things:
 * the suggestion list, the rows that finished words leave in BengaliWordsTable of
 * BengaliDatabase.db, and how the bundled word list is set up at start-up. Most tests go through
 * start, which waits for the word list before any key is pressed. existingCopyIsKept seeds its own
 * database, so it calls launch alone. The frequency helper reads the table directly, giving -1 for
 * a word with no row.
 */
package com.gmail.cjpthoughts.bengalikeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** Jobs 8 to 10: suggestions, learning and the bundled word list. */
public class WordTest extends KeyboardScreen {
    /**
     * Waits for the word list after launch so that later suggestion checks see the bundled words.
     */
    private void start() throws Exception {
        launch();
        waitForWordList();
    }

    @Test
    public void suggestionsNarrowAndPickedOneIsTyped() throws Exception {
        start();
        // These keys give eight suggestions, all starting with ক; each later press must narrow
        // that same list.
        press(16, 6, 29, 1);
        assertEquals(Arrays.asList("কি", "করে", "কিন্তু", "করা", "কথা", "কাজ", "কেন", "কোথা\u09df"), fragment.suggestions);
        press(2);
        assertEquals(Arrays.asList("কি", "কিন্তু"), fragment.suggestions);
        press(27, 17);
        assertEquals(Arrays.asList("কিন্তু"), fragment.suggestions);

        RecyclerView bar = activity.findViewById(R.id.recycler_Suggestions);
        // Idling the main looper lets the RecyclerView lay out its rows; before that,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        bar.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_suggestion).performClick();

        // The picked word replaces the partial one and gets a trailing space, after the earlier "ও
        // ".
        assertEquals("ও কিন্তু ", text());
        assertTrue(fragment.suggestions.isEmpty());
        assertEquals("ক", label(1));
        // Picking a suggestion updates its row, so the stored count must read 38 afterwards.
        assertEquals(38, frequency("কিন্তু"));
    }

    @Test
    public void finishedWordsAreLearned() throws Exception {
        start();
        // প ট and a space store "পট"; a one-char word, a word with backspace or a symbol is not stored.
        press(5, 27, 3, 27, 29);
        press(5, 27, 29);
        press(5, 27, 21, 20, 27, 1, 27, 29);
        press(5, 27, 22, 1, 22, 4, 27, 1, 27, 29);
        press(5);
        // Only পট was learned, and it follows পর; the -1 results show that no row was written for
        // the rejected words.
        assertEquals(Arrays.asList("পর", "পট"), fragment.suggestions);
        assertEquals(-1, frequency("প"));
        assertEquals(-1, frequency("হক"));
        assertEquals(-1, frequency("তক"));

        // A consonant left with "..." is not the first letter of the next word.
        press(15, 1);
        // The list matches the plain ক list, so the earlier consonant did not become a prefix.
        assertEquals(Arrays.asList("কি", "করে", "কিন্তু", "করা", "কথা", "কাজ", "কেন", "কোথা\u09df"), fragment.suggestions);
        press(27, 3, 27, 29, 5, 15, 16, 8);
        assertEquals(Arrays.asList("আমি", "আমার", "আমরা", "আপনি", "আর", "আছে", "আজ"), fragment.suggestions);
        press(29, 1);
        // Only membership is checked, not where কট falls in the list.
        assertTrue(fragment.suggestions.contains("কট"));
    }

    @Test
    public void bundledListIsCopiedOnceAndOldFilesGo() throws Exception {
        File folder = RuntimeEnvironment.getApplication().getDatabasePath("BengaliDatabase.db").getParentFile();
        // The folder must exist before createNewFile can make the old files in it.
        folder.mkdirs();
        File old1 = new File(folder, "cjpbengaliwords.db");
        File old2 = new File(folder, "cjpbengalicommonwords.db");
        assertTrue(old1.createNewFile() && old2.createNewFile());

        start();
        for (int i = 0; i < 100 && old2.exists(); i++) {
            Thread.sleep(50);
        }
        assertFalse(old1.exists() || old2.exists());
        press(16, 8);
        assertEquals(Arrays.asList("আমি", "আমার", "আমরা", "আপনি", "আর", "আছে", "আজ"), fragment.suggestions);
    }

    @Test
    public void existingCopyIsKept() throws Exception {
        File database = RuntimeEnvironment.getApplication().getDatabasePath("BengaliDatabase.db");
        database.getParentFile().mkdirs();
        // Seeds a database with the same schema but a single word, so any bundled words would show
        // up in the suggestions.
        SQLiteDatabase own = SQLiteDatabase.openOrCreateDatabase(database, null);
        own.execSQL("CREATE TABLE BengaliWordsTable (word TEXT PRIMARY KEY, firstLetter TEXT, frequency INTEGER)");
        own.execSQL("INSERT INTO BengaliWordsTable VALUES ('কলম', 'ক', 1)");
        own.close();
        File old = new File(database.getParentFile(), "cjpbengaliwords.db");
        assertTrue(old.createNewFile());

        launch();
        // Waiting for the old file to go marks that start-up work has run before keys are pressed.
        for (int i = 0; i < 100 && old.exists(); i++) {
            Thread.sleep(50);
        }
        press(1);
        // Only কলম appears, showing that the existing copy was not overwritten by the bundled
        // list.
        assertEquals(Arrays.asList("কলম"), fragment.suggestions);
    }

    private int frequency(String word) {
        // Opens a separate read-only connection on each call and closes it in finally;
        // try-with-resources closes the cursor first.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(activity.getDatabasePath("BengaliDatabase.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try (android.database.Cursor cursor = database.rawQuery("SELECT frequency FROM BengaliWordsTable WHERE word = ?", new String[]{word})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            database.close();
        }
    }
}
