/*
 * Opens the SQLite file data.db at schema version 1 as an injected singleton SQLiteOpenHelper
 * whose onCreate runs no statements.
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
public final class FolderDatabaseHelper extends SQLiteOpenHelper implements AnkoLogger {
  @Inject
  public FolderDatabaseHelper(Context context) {
    // SQLiteOpenHelper compares version 1 with the version stored in the file to choose between
    // onCreate and onUpgrade.
    super(context, "data.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    throw new kotlin.NotImplementedError("An operation is not implemented: not implemented");
  }

  @Override
  public String getLoggerTag() {
    return s1.b(this);
  }
}
