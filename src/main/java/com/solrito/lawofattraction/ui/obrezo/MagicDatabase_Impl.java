/*
 * Implements the Room database for the single MagicItem table. createOpenHelper gives
 * RoomOpenHelper a delegate for schema version 1 that creates, drops, validates and opens that
 * table, then builds the low-level open helper from the configuration's factory. The invalidation
 * tracker watches MagicItem, so LiveData queries built on it rerun after writes. clearAllTables
 * empties the table in one transaction, and getMagicItemDao lazily builds one DAO that is shared
 * by every caller.
 */
package com.solrito.lawofattraction.ui.obrezo;

import android.content.Context;

import app.obrezo.MagicItemDao;
import app.obrezo.MagicItemDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

public final class MagicDatabase_Impl extends MagicDatabase {
  /**
   * volatile lets the lock-free first read in getMagicItemDao see a fully built DAO.
   */
  public volatile MagicItemDao magicItemDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config){
    // The 1 is the schema version; RoomOpenHelper checks the two hash strings passed after the
    // delegate against the value kept in room_master_table when it opens the file.
    RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase database) {
        // Column types and NOT NULL flags here must match the expectations in onValidateSchema, or
        // validation fails on open.
        database.execSQL("CREATE TABLE IF NOT EXISTS `MagicItem` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `price` INTEGER NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SupportSQLiteDatabase sqlDatabase = database;
        sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Keeps the identity hash in one fixed master row; INSERT OR REPLACE overwrites it instead
        // of adding a second row.
        sqlDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2bf41901572127042b6183c68684da2a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS `MagicItem`");
        List<? extends RoomDatabase.Callback> callbacks = MagicDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          int size = callbacks.size();
          for (int index = 0; index < size; index++) {
            Objects.requireNonNull(MagicDatabase_Impl.this.mCallbacks.get(index));
          }
        }

      }

      @Override
      public void onCreate(SupportSQLiteDatabase database) {
        List<? extends RoomDatabase.Callback> callbacks = MagicDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          int size = callbacks.size();
          for (int index = 0; index < size; index++) {
            Objects.requireNonNull(MagicDatabase_Impl.this.mCallbacks.get(index));
          }
        }

      }

      @Override
      public void onOpen(SupportSQLiteDatabase database) {
        // mDatabase and the invalidation tracker are set up before the callbacks' onOpen, so those
        // callbacks already see a usable, tracked database.
        MagicDatabase_Impl.this.mDatabase = database;
        MagicDatabase_Impl.this.internalInitInvalidationTracker(database);
        List<? extends RoomDatabase.Callback> callbacks = MagicDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          int size = callbacks.size();
          for (int index = 0; index < size; index++) {
            MagicDatabase_Impl.this.mCallbacks.get(index).onOpen(database);
          }
        }

      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase database) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase database) {
        // Drops any FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(database);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        HashMap<String, TableInfo.Column> _columnsMagicItem = new HashMap<>(5);
        // id carries primary-key position 1; the other columns use 0, meaning they are not part of
        // the key.
        _columnsMagicItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMagicItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsMagicItem.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsMagicItem.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
        _columnsMagicItem.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysMagicItem = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesMagicItem = new HashSet<>(0);
        TableInfo _infoMagicItem = new TableInfo("MagicItem", _columnsMagicItem, _foreignKeysMagicItem, _indicesMagicItem);
        TableInfo _existingMagicItem = TableInfo.read(database, "MagicItem");
        // Any difference in columns, keys or indices between the expected shape and the table read
        // from the file fails the open with this message showing both shapes.
        if (!_infoMagicItem.equals(_existingMagicItem)) {
          return new RoomOpenHelper.ValidationResult(false, "MagicItem(com.solrito.lawofattraction.model.MagicItem).\n Expected:\n" + _infoMagicItem + "\n Found:\n" + _existingMagicItem);
        } else {
          return new RoomOpenHelper.ValidationResult(true, null);
        }
      }
    }, "2bf41901572127042b6183c68684da2a", "7f49471ddde9e5717fdf877c76ddcfa4");

    Context context = config.context;
    String name = config.name;
    // The low-level helper cannot be built without a context, so a missing one fails here instead
    // of later.
    if (context == null)
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(configuration);
  }


  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, MagicItem is the only table tracked for invalidation.
    HashMap<String, String> shadowTablesMap = new HashMap<>(0);
    HashMap<String, java.util.Set<String>> viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "MagicItem");
  }

  @Override
  public void clearAllTables() {
    // Clearing does disk work and must not run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MagicItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file;
      // VACUUM runs only outside a transaction, because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MagicItemDao getMagicItemDao() {
    // Double-checked locking: the fast path skips the lock, and the recheck under the lock stops
    // two threads from each building a DAO.
    if (this.magicItemDao != null)
      return this.magicItemDao;
    synchronized(this) {
      if (this.magicItemDao == null) {
        this.magicItemDao = new MagicItemDaoImpl(this);
      }
      return this.magicItemDao;
    }
  }

}
