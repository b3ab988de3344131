/*
 * Room implementation of GratitudeDatabase for a single GratitudeItem table with four required
 * text columns, keyed by id. createOpenHelper builds a helper whose delegate creates, drops, opens
 * and validates that schema as Room opens the file. createInvalidationTracker watches that one
 * table, clearAllTables empties it, and getItemDao hands out one shared DAO.
 */
package com.solrito.lawofattraction.ui.gratitude;

import android.content.Context;

import app.gratitude.GratitudeDao;
import app.gratitude.GratitudeDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

public final class GratitudeDatabase_Impl extends GratitudeDatabase {
  public volatile GratitudeDao _itemDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The argument 1 is the schema version. The two hash strings after the delegate let Room
    // compare the stored schema identity with this one on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GratitudeItem` (`id` TEXT NOT NULL, `description` TEXT NOT NULL, `date` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SupportSQLiteDatabase _frameworkDb = _db;
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e73b7a696cd82afd61c06889c97f0e79')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `GratitudeItem`");
        List<? extends RoomDatabase.Callback> _callbacks = GratitudeDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // Callbacks are only checked for null here; none of their methods is called.
            Objects.requireNonNull(GratitudeDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        List<? extends RoomDatabase.Callback> _callbacks = GratitudeDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(GratitudeDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker is set up before the callbacks run, so a
        // callback's onOpen can already use this database.
        GratitudeDatabase_Impl.this.mDatabase = _db;
        GratitudeDatabase_Impl.this.internalInitInvalidationTracker(_db);
        List<? extends RoomDatabase.Callback> _callbacks = GratitudeDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            GratitudeDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsGratitudeItem = new HashMap<String, TableInfo.Column>(4);
        // The arguments are name, type, not-null, primary-key position, and default value. The
        // primary-key position is 1 for id and 0 for the other columns.
        _columnsGratitudeItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsGratitudeItem.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsGratitudeItem.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsGratitudeItem.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGratitudeItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGratitudeItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGratitudeItem = new TableInfo("GratitudeItem", _columnsGratitudeItem, _foreignKeysGratitudeItem, _indicesGratitudeItem);
        final TableInfo _existingGratitudeItem = TableInfo.read(_db, "GratitudeItem");
        // Any difference in columns, foreign keys or indices fails validation. The message then
        // lists both the expected and the found table.
        if (! _infoGratitudeItem.equals(_existingGratitudeItem)) {
          return new RoomOpenHelper.ValidationResult(false, "GratitudeItem(com.solrito.lawofattraction.model.GratitudeItem).\n"
                  + " Expected:\n" + _infoGratitudeItem + "\n"
                  + " Found:\n" + _existingGratitudeItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e73b7a696cd82afd61c06889c97f0e79", "eec72f0eec9866e07ae1a696da8378c9");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only changes to GratitudeItem notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GratitudeItem");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row blocks, so calling this on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GratitudeItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction, a full WAL checkpoint and VACUUM shrink the file. VACUUM is skipped
      // inside an enclosing transaction because SQLite refuses to run it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GratitudeDao getItemDao() {
    // The unlocked check skips the lock once the DAO exists. The check inside the lock stops two
    // threads from each building one, and the volatile field makes the finished DAO visible to all
    // threads.
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          _itemDao = new GratitudeDaoImpl(this);
        }
        return _itemDao;
      }
    }
  }
}
