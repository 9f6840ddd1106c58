/*
 * Hook points for database creation, opening and upgrade; every method is empty, so the class adds
 * no behaviour unless a subclass overrides the steps it needs.
 */
package ch.brivetro.digital.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class PreferencesSQLiteOpenHelperCallbacks {
    public void onOpen(Context context, SQLiteDatabase db) {
    }

    public void onPostCreate(Context context, SQLiteDatabase db) {
    }

    public void onPreCreate(Context context, SQLiteDatabase db) {
    }

    public void onUpgrade(Context context, SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
