/*
 * Implements AudioBookDB on a single table, AudioBookChapter: an integer primary key id and
 * non-null title and audio text columns. createOpenHelper wraps a delegate in RoomOpenHelper. The
 * delegate creates or drops the table, writes the schema hash into room_master_table, checks on
 * open that the stored table matches the expected columns, and links invalidation tracking and the
 * registered callbacks to each open. The DAO is built on first request and then reused, and
 * clearAllTables empties the table inside a transaction.
 */
package com.solrito.lawofattraction.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.AudioBookDao;
import app.database.AudioBookDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AudioBookDB_Impl extends AudioBookDB {
  /**
   * Volatile so the double-checked creation in audioBookDao() hands other threads a fully built
   * DAO.
   */
  public volatile AudioBookDao audioChapterDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The first string after the delegate is the same hash that createAllTables
    // writes to room_master_table; RoomOpenHelper compares the two on open, so they must change
    // together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AudioBookChapter` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `audio` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps a single hash row no matter how often tables
        // are created.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16caca36d7a10ac0174d403a099f2f62')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AudioBookChapter`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored on the RoomDatabase and the invalidation tracker is set up
        // on it before each registered callback's onOpen runs in order.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any FTS sync triggers before a migration; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // In each Column, true marks NOT NULL, the 1 on id makes it the first primary-key column,
        // and null means no default value.
        final HashMap<String, TableInfo.Column> _columnsAudioBookChapter = new HashMap<String, TableInfo.Column>(3);
        _columnsAudioBookChapter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAudioBookChapter.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsAudioBookChapter.put("audio", new TableInfo.Column("audio", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioBookChapter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudioBookChapter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudioBookChapter = new TableInfo("AudioBookChapter", _columnsAudioBookChapter, _foreignKeysAudioBookChapter, _indicesAudioBookChapter);
        final TableInfo _existingAudioBookChapter = TableInfo.read(_db, "AudioBookChapter");
        // Any difference, for example a missing column or a changed type, fails validation with
        // both table descriptions in the message.
        if (!_infoAudioBookChapter.equals(_existingAudioBookChapter)) {
          return new RoomOpenHelper.ValidationResult(false, "AudioBookChapter(com.solrito.lawofattraction.model.AudioBookChapter).\n"
                  + " Expected:\n" + _infoAudioBookChapter + "\n"
                  + " Found:\n" + _existingAudioBookChapter);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "16caca36d7a10ac0174d403a099f2f62", "0c293ce31e320a7e8a3a86ac88eda39f");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Checked before building the helper configuration, because its builder needs a context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so only AudioBookChapter is watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AudioBookChapter");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread instead of blocking it with the delete.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AudioBookChapter`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions to the main
      // database file. VACUUM cannot run inside a transaction, so it is skipped while an outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AudioBookDao audioBookDao() {
    // The unlocked read is the fast path once the DAO exists; the recheck under the lock stops two
    // racing threads from each building a DAO.
    if (audioChapterDao != null) {
      return audioChapterDao;
    } else {
      synchronized(this) {
        if(audioChapterDao == null) {
          audioChapterDao = new AudioBookDaoImpl(this);
        }
        return audioChapterDao;
      }
    }
  }
}
