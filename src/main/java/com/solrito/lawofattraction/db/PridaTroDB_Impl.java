/*
 * Sets up the Room database behind the single PridaTroItem table and hands out its one data-access
 * object. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create, drop, validate
 * and open the schema, then builds the SQLite helper from the supplied configuration. onOpen
 * stores the handle and starts the invalidation tracker that createInvalidationTracker built for
 * the same table. clearAllTables goes through that helper, and getPridaTroDao lazily builds one
 * DAO bound to this instance.
 */
package com.solrito.lawofattraction.db;

import android.content.Context;

import app.database.PridaTroDao;
import app.database.PridaTroDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.RoomOpenHelper;

/**
 * Builds the database for PridaTroItem: creates the schema on first open and checks an existing
 * table against the expected columns.
 */
public final class PridaTroDB_Impl extends PridaTroDB {
  /**
   * Written only under the lock in getPridaTroDao; volatile so a thread reading it outside the
   * lock sees a fully built DAO.
   */
  public volatile PridaTroDao _pridaTroDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version; of the two strings after the delegate, the first is the same
    // identity hash that createAllTables stores in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run against a file that already has the table; AUTOINCREMENT
        // keeps ids of deleted rows from being handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PridaTroItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `date_time` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that later opens compare with the expected one; INSERT OR
        // REPLACE overwrites any earlier value.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4f0acad540b93ce1f12c0ff1c31cdc18')");
      }

      // Drops PridaTroItem, so every stored item is lost before the entries in mCallbacks are
      // checked.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `PridaTroItem`");
        if (PridaTroDB_Impl.this.mCallbacks != null) {
          int _size = PridaTroDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // registered callbacks are only checked for null here
            Objects.requireNonNull(PridaTroDB_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (PridaTroDB_Impl.this.mCallbacks != null) {
          int _size = PridaTroDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // registered callbacks are only checked for null here
            Objects.requireNonNull(PridaTroDB_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before internalInitInvalidationTracker and the entries in mCallbacks
        // run, so those calls already see it.
        PridaTroDB_Impl.this.mDatabase = _db;
        PridaTroDB_Impl.this.internalInitInvalidationTracker(_db);
        if (PridaTroDB_Impl.this.mCallbacks != null) {
          int _size = PridaTroDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            PridaTroDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration; the schema created above
        // declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // In each Column the third argument marks NOT NULL and the fourth is the primary-key
        // position, so only id (position 1) forms the key.
        final HashMap<String, TableInfo.Column> _columnsPridaTroItem = new HashMap<String, TableInfo.Column>(3);
        _columnsPridaTroItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPridaTroItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsPridaTroItem.put("date_time", new TableInfo.Column("date_time", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPridaTroItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPridaTroItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPridaTroItem = new TableInfo("PridaTroItem", _columnsPridaTroItem, _foreignKeysPridaTroItem, _indicesPridaTroItem);
        // Reads the live table's shape; equals fails on any extra, missing or changed column, and
        // the message then shows both shapes.
        final TableInfo _existingPridaTroItem = TableInfo.read(_db, "PridaTroItem");
        if (! _infoPridaTroItem.equals(_existingPridaTroItem)) {
          return new RoomOpenHelper.ValidationResult(false, "PridaTroItem(com.solrito.lawofattraction.model.PridaTroItem).\n"
                  + " Expected:\n" + _infoPridaTroItem + "\n"
                  + " Found:\n" + _existingPridaTroItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4f0acad540b93ce1f12c0ff1c31cdc18", "b2a8e11ee98a90ce0334a8c866d0794f");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context fails here, before any SQLite helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _db = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _db;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so only PridaTroItem is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PridaTroItem");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database allows main-thread queries, since the delete
    // and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PridaTroItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the checkpoint happens even if the delete failed; it copies
      // write-ahead log pages into the main file before VACUUM reclaims space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PridaTroDao getPridaTroDao() {
    // Fast path without locking; the second null check inside the lock stops two threads from each
    // building a DAO.
    if (_pridaTroDao != null) {
      return _pridaTroDao;
    } else {
      synchronized(this) {
        if(_pridaTroDao == null) {
          _pridaTroDao = new PridaTroDaoImpl(this);
        }
        return _pridaTroDao;
      }
    }
  }
}
