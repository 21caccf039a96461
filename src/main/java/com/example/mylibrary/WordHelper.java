/*
 * Keeps words in one SQLite table keyed by the word itself, with its first letter and a use count.
 * Every public method opens the database through open, which also creates the table if it is
 * missing, does its work and closes it in a finally block. QueryWords returns nothing; callers
 * read the public listOfItems afterwards, which each query replaces. AddWord first tries to raise
 * a word's count and inserts it with count 1 only when no row changed.
 */
package com.example.mylibrary;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The word store: words filed under their first letter, with a frequency that orders the
 * suggestions. It uses ApplicationPreferences.databaseName and tableName in the app's databases
 * folder. The database is opened in each call, not in the constructor, so that the bundled copy
 * the app makes on its own thread at start is not shut out by an empty file opened first.
 */
public class WordHelper {
    public static class Item {
        public String word;
    }

    /**
     * This list is shared with callers and cleared at the start of every QueryWords.
     */
    public List<Item> listOfItems = new ArrayList<>();

    private final Context context;
    private final ApplicationPreferences applicationPreferences;

    public WordHelper(Context context) {
        // Holding the application context rather than the caller's keeps an activity from being
        // held past its life.
        this.context = context.getApplicationContext();
        applicationPreferences = ApplicationPreferences.GetInstance(context);
    }

    private SQLiteDatabase open() {
        // The file is created empty if it is absent, and the next statement makes even a brand-new
        // file usable.
        SQLiteDatabase database = context.openOrCreateDatabase(applicationPreferences.databaseName, Context.MODE_PRIVATE, null);

        database.execSQL("CREATE TABLE IF NOT EXISTS " + applicationPreferences.tableName
                + " (word TEXT PRIMARY KEY, firstLetter TEXT, frequency INTEGER)");
        return database;
    }

    /**
     * Fills listOfItems with the words stored under firstLetter, most frequent first, from row
     * offset on.
     */
    public void QueryWords(String firstLetter, int offset) {
        listOfItems.clear();

        SQLiteDatabase database = open();

        // SQLite allows OFFSET only after a LIMIT, and LIMIT -1 means no limit, so with offset 20
        // every row from the 21st on comes back. The cursor closes before finally closes the
        // database.
        try (Cursor cursor = database.rawQuery("SELECT word FROM " + applicationPreferences.tableName
                        + " WHERE firstLetter = ? ORDER BY frequency DESC LIMIT -1 OFFSET ?",
                new String[]{firstLetter, String.valueOf(offset)})) {
            while (cursor.moveToNext()) {
                Item item = new Item();
                item.word = cursor.getString(0);
                listOfItems.add(item);
            }
        } finally {
            database.close();
        }
    }

    /**
     * Stores a new word under its first letter, or raises the frequency of one already stored.
     */
    public void AddWord(String firstLetter, String word) {
        SQLiteDatabase database = open();

        try {
            // executeUpdateDelete returns the number of rows changed. Since word is the primary
            // key this is 0 or 1, and 0 means the word is new.
            if (raiseFrequency(database, word) == 0) {
                database.execSQL("INSERT INTO " + applicationPreferences.tableName
                        + " (word, firstLetter, frequency) VALUES (?, ?, 1)", new Object[]{word, firstLetter});
            }
        } finally {
            database.close();
        }
    }

    /**
     * Raises the count of a stored word by one; an unknown word is not added.
     */
    public void UpdateFrequency(String word) {
        SQLiteDatabase database = open();

        try {
            raiseFrequency(database, word);
        } finally {
            database.close();
        }
    }

    /**
     * A new statement is compiled on every call, with the word bound as parameter 1 so its text
     * never becomes part of the SQL.
     */
    private int raiseFrequency(SQLiteDatabase database, String word) {
        SQLiteStatement statement = database.compileStatement("UPDATE " + applicationPreferences.tableName
                + " SET frequency = frequency + 1 WHERE word = ?");

        statement.bindString(1, word);
        return statement.executeUpdateDelete();
    }
}
