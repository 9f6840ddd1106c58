/*
 * Keeps per-module key/value settings in one SQLite database shared by every helper instance
 * through a static open helper. Each public method gets the writable database from db() and runs a
 * single query, insert or delete, filtered by module, or by module and key. Because the table's
 * unique constraint covers module and key, a later insert of the same pair takes over the row. The
 * open helper creates the table on first use and passes creation, open and upgrade events to a
 * callbacks object.
 */
package ch.brivetro.digital.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import ch.brivetro.digital.provider.preferences.PreferencesCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of the table "preferences" (_id, module, key, value). Values are kept as text; a
 * key is unique within its module, so inserting it again replaces the value.
 */
public class PreferencesHelper {
    private static final String TABLE = "preferences";
    private static final String WHERE_MODULE = "module=?";
    private static final String WHERE_MODULE_KEY = "module=? AND \"key\"=?";
    /**
     * Created by the first constructor call and reused by all later ones, even when a later call
     * passes a different context.
     */
    private static OpenHelper openHelper;

    public PreferencesHelper(Context context) {
        // Locking on the class makes the null check and the creation one step, so two threads
        // constructing helpers at once cannot each create an open helper.
        synchronized (PreferencesHelper.class) {
            if (openHelper == null) {
                // The application context is preferred, so a passed-in activity is not kept alive
                // by the static field; the given context is used only when getApplicationContext
                // returns null.
                openHelper = new OpenHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            }
        }
    }

    /**
     * SQLiteOpenHelper keeps the database open after the first call, so only that first call may
     * create or upgrade it; reads use this writable handle too.
     */
    private SQLiteDatabase db() {
        return openHelper.getWritableDatabase();
    }

    /**
     * Returns the number of rows deleted, 0 when the module has none.
     */
    public int clear(String module) {
        return db().delete(TABLE, WHERE_MODULE, new String[]{module});
    }

    /**
     * Rows come back in _id order; a key that was inserted again gets a new, higher _id, so it
     * moves to the end of the list. An unknown module gives an empty list.
     */
    public List<PreferenceItem> getAll(String module) {
        List<PreferenceItem> items = new ArrayList<>();
        PreferencesCursor cursor = new PreferencesCursor(
                db().query(TABLE, null, WHERE_MODULE, new String[]{module}, null, null, "_id"));
        try {
            while (cursor.moveToNext()) {
                items.add(new PreferenceItem(cursor));
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    @Nullable
    public String query(String module, String key) {
        // Returns null both when no row matches and when the stored value is NULL, so callers
        // cannot tell the two cases apart.
        Cursor cursor = db().query(TABLE, new String[]{"value"}, WHERE_MODULE_KEY, new String[]{module, key}, null, null, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Stores String, Integer, Float, Long or Boolean values as their text.
     */
    public void insert(String module, String key, @Nullable Object value) {
        ContentValues values = new ContentValues();
        values.put("module", module);
        values.put("\"key\"", key);
        // A null value is stored as SQL NULL, not the text "null"; anything else goes through
        // String.valueOf, e.g. Boolean true becomes "true" and 3.5f becomes "3.5".
        values.put("value", value == null ? null : String.valueOf(value));
        // CONFLICT_REPLACE deletes the row with the same module and key before inserting, which is
        // why the row's _id changes.
        db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int remove(String module, String key) {
        return db().delete(TABLE, WHERE_MODULE_KEY, new String[]{module, key});
    }

    private static class OpenHelper extends SQLiteOpenHelper {
        private final Context context;
        private final PreferencesSQLiteOpenHelperCallbacks callbacks = new PreferencesSQLiteOpenHelperCallbacks();

        OpenHelper(Context context) {
            // Schema version 1; raising it makes onUpgrade run on the next open.
            super(context, "tda_sdk_preferences.db", null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callbacks.onPreCreate(context, db);
            // The UNIQUE (module, key) clause is what makes insert replace a value instead of
            // adding a second row.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "module TEXT, \"key\" TEXT NOT NULL, value TEXT, UNIQUE (module, \"key\"))");
            callbacks.onPostCreate(context, db);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            // The base open handling runs before the callback, so the callback sees the database
            // in its opened state.
            super.onOpen(db);
            callbacks.onOpen(context, db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Schema changes on upgrade are left entirely to the callbacks object; nothing here
            // alters the table.
            callbacks.onUpgrade(context, db, oldVersion, newVersion);
        }
    }
}
