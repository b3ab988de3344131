/*
 * Opens the SQLite file affmore.db at schema version 1 through SQLiteOpenHelper as an injected
 * singleton; onCreate and onUpgrade run no statements.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import j.a.s1;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.anko.AnkoLogger;

@Singleton
@SuppressWarnings("unchecked")
public final class AffmoreDatabaseHelper extends SQLiteOpenHelper implements AnkoLogger {
  @Inject
  public AffmoreDatabaseHelper(Context context) {
    // A null cursor factory keeps the platform's default cursors.
    super(context, "affmore.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  @Override
  public String getLoggerTag() {
    return s1.b(this);
  }
}
