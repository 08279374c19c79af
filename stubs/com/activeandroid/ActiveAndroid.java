// Small replacement for the ActiveAndroid ORM: opens the app database and fills it from
// assets/migrations/1.sql when it is first created.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class ActiveAndroid {
    private static SQLiteOpenHelper sHelper;
    private static SQLiteDatabase sDb;

    private ActiveAndroid() {
    }

    /** Opens the database for this context, closing one opened for an earlier context. */
    public static synchronized void initialize(Context context) {
        if (sHelper != null) sHelper.close();
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sHelper = new SQLiteOpenHelper(app, "Application.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                runScript(app, db, "migrations/1.sql");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        sDb = sHelper.getWritableDatabase();
    }

    /** The database opened by the last initialize call. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (sDb == null) throw new IllegalStateException("ActiveAndroid.initialize was not called");
        return sDb;
    }

    // Runs each statement of the script; a statement ends with ';' at the end of a line and
    // lines starting with "--" are skipped.
    private static void runScript(Context context, SQLiteDatabase db, String asset) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(asset), "UTF-8"))) {
            StringBuilder sql = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                String t = line.trim();
                if (t.startsWith("--")) continue;
                sql.append(line).append('\n');
                if (t.endsWith(";")) {
                    db.execSQL(sql.toString());
                    sql.setLength(0);
                }
            }
            if (sql.toString().trim().length() > 0) db.execSQL(sql.toString());
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + asset, e);
        }
    }
}
