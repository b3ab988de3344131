/*
 * Opens the SQLite file aff.db at schema version 1 through the platform's SQLiteOpenHelper, and is
 * provided as one injected instance. Its create and upgrade callbacks run no SQL.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import j.a.s1;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AffDatabaseHelper extends SQLiteOpenHelper implements org.jetbrains.anko.AnkoLogger {

    @Inject
    public AffDatabaseHelper(Context context) {
        // A null cursor factory means the default cursors are used. Raising the version above 1
        // makes the helper call onUpgrade when the file is next opened.
        super(context, "aff.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    @Override
    public String getLoggerTag() {
        return s1.b(this);
    }
}
