/*
 * Implements IxteTixDB on two tables, RowModel and FolderModel, each keyed by a text id. RowModel
 * holds quote text, image and voice URLs, an active flag, a folderId and two sequence numbers;
 * FolderModel holds a name, image type, color code, sequence and count. The RoomOpenHelper
 * delegate creates, drops and validates both tables and sets up tracking on open. The two DAOs are
 * each built lazily and share this object as their lock. clearAllTables deletes both tables in a
 * single transaction.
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

import app.database.AffDao;
import app.database.Dao;
import app.database.FolderDaoImpl;
import app.database.RowModelDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Suppresses the unchecked and deprecation warnings for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IxteTixDB_Impl extends IxteTixDB {
  // Volatile for the double-checked creation in rowDao().
  public volatile AffDao rowDao;

  // Volatile for the same reason as rowDao, guarded by the same lock.
  public volatile Dao folderDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash after the delegate must equal the value stored by createAllTables, or
    // RoomOpenHelper rejects the file when it opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both ids are TEXT primary keys, so callers supply the keys; integer flags and counters
        // are stored NOT NULL with no defaults.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RowModel` (`id` TEXT NOT NULL, `quoteText` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `voiceUrl` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `folderId` TEXT NOT NULL, `sequenceFolder` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FolderModel` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `imageType` TEXT NOT NULL, `colorCode` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `counts` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Key 42 with INSERT OR REPLACE keeps one hash row however many times creation runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '805a667aa5c58c98ab6f6e25938f93d3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Both tables are dropped, and each drop is a no-op if the table is absent.
        _db.execSQL("DROP TABLE IF EXISTS `RowModel`");
        _db.execSQL("DROP TABLE IF EXISTS `FolderModel`");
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
        // Stores the connection, then sets up invalidation tracking for both tables, then notifies
        // the registered callbacks in order.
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
        // Clears any FTS sync triggers before migrating; neither table is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Eight expected RowModel columns, all NOT NULL, with id as primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsRowModel = new HashMap<String, TableInfo.Column>(8);
        _columnsRowModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsRowModel.put("quoteText", new TableInfo.Column("quoteText", "TEXT", true, 0, null, 1));
        _columnsRowModel.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        _columnsRowModel.put("voiceUrl", new TableInfo.Column("voiceUrl", "TEXT", true, 0, null, 1));
        _columnsRowModel.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
        _columnsRowModel.put("folderId", new TableInfo.Column("folderId", "TEXT", true, 0, null, 1));
        _columnsRowModel.put("sequenceFolder", new TableInfo.Column("sequenceFolder", "INTEGER", true, 0, null, 1));
        _columnsRowModel.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, 1));
        // The empty foreign-key set means the database enforces no link from folderId to
        // FolderModel rows; folderId is plain text.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRowModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRowModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRowModel = new TableInfo("RowModel", _columnsRowModel, _foreignKeysRowModel, _indicesRowModel);
        final TableInfo _existingRowModel = TableInfo.read(_db, "RowModel");
        // Validation stops at the first mismatching table: a bad RowModel returns here, and
        // FolderModel is not checked.
        if (!_infoRowModel.equals(_existingRowModel)) {
          return new RoomOpenHelper.ValidationResult(false, "RowModel(com.solrito.lawofattraction.model.RowModel).\n"
                  + " Expected:\n" + _infoRowModel + "\n"
                  + " Found:\n" + _existingRowModel);
        }
        // FolderModel is checked only after RowModel has matched; it expects six NOT NULL columns.
        final HashMap<String, TableInfo.Column> _columnsFolderModel = new HashMap<String, TableInfo.Column>(6);
        _columnsFolderModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsFolderModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsFolderModel.put("imageType", new TableInfo.Column("imageType", "TEXT", true, 0, null, 1));
        _columnsFolderModel.put("colorCode", new TableInfo.Column("colorCode", "TEXT", true, 0, null, 1));
        _columnsFolderModel.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, 1));
        _columnsFolderModel.put("counts", new TableInfo.Column("counts", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFolderModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFolderModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFolderModel = new TableInfo("FolderModel", _columnsFolderModel, _foreignKeysFolderModel, _indicesFolderModel);
        final TableInfo _existingFolderModel = TableInfo.read(_db, "FolderModel");
        // A FolderModel mismatch fails with its own expected and found descriptions.
        if (!_infoFolderModel.equals(_existingFolderModel)) {
          return new RoomOpenHelper.ValidationResult(false, "FolderModel(com.solrito.lawofattraction.model.FolderModel).\n"
                  + " Expected:\n" + _infoFolderModel + "\n"
                  + " Found:\n" + _existingFolderModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "805a667aa5c58c98ab6f6e25938f93d3", "e3a6aa817fac08ad1a9fe603a0e9b920");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context is rejected, because the helper configuration builder cannot be built without
    // one.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are registered, so observers of either table are notified of changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RowModel","FolderModel");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls by throwing.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure in either leaves both tables unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RowModel`");
      _db.execSQL("DELETE FROM `FolderModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint follows the transaction, then VACUUM if no outer transaction is
      // open, since VACUUM fails inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AffDao rowDao() {
    // Fast path without the lock once the DAO exists.
    if (rowDao != null) {
      return rowDao;
    } else {
      // Locks on this database, the same lock as folderDao(), so the two creations never run at
      // the same time.
      synchronized(this) {
        if(rowDao == null) {
          rowDao = new RowModelDaoImpl(this);
        }
        return rowDao;
      }
    }
  }

  @Override
  public Dao folderDao() {
    // Same double-checked pattern as rowDao(); the recheck under the lock ensures a single
    // FolderDaoImpl.
    if (folderDao != null) {
      return folderDao;
    } else {
      synchronized(this) {
        if(folderDao == null) {
          folderDao = new FolderDaoImpl(this);
        }
        return folderDao;
      }
    }
  }
}
