/*
 * Backs StoryDB with one table, StoryItem, at schema version 1. createOpenHelper supplies a
 * delegate that creates, drops, opens and validates StoryItem, wraps it in a RoomOpenHelper and
 * lets the configured factory build the real helper. When the file opens, mDatabase is set,
 * invalidation tracking starts for StoryItem and registered callbacks receive onOpen.
 * clearAllTables empties the table and compacts the file, and getStoryDao creates one StoryDaoImpl
 * on first call and returns it afterwards.
 */
package com.solrito.lawofattraction.db;

import android.content.Context;

import app.database.StoryDao;
import app.database.StoryDaoImpl;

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

public final class StoryDB_Impl extends StoryDB {
    /**
     * Volatile so a caller that skips the lock in getStoryDao sees a fully built DAO.
     */
    public volatile StoryDao storyDao;

    @Override // RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The first hash must match the one inserted into room_master_table, and
        // any schema change must update the table, the validation map and both hashes together.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // Six NOT NULL text or integer columns, keyed on id. IF NOT EXISTS lets the
                // statement run again without error.
                db.execSQL("CREATE TABLE IF NOT EXISTS `StoryItem` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `author` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
                SupportSQLiteDatabase frameworkDb = db;
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Fixed row 42 with INSERT OR REPLACE keeps exactly one row. This string must
                // match the first hash given to RoomOpenHelper below.
                frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e96a8ce07d7e0a37c8576c66c95acdd')");
            }

            // Drops the table. Entries of mCallbacks are only null-checked, never called, so a null
            // entry throws.
            @Override // RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // IF EXISTS tolerates a file with no StoryItem table.
                db.execSQL("DROP TABLE IF EXISTS `StoryItem`");
                List<? extends RoomDatabase.Callback> list = StoryDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(StoryDB_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                // Each callback is only null-checked here, as in dropAllTables, so their onCreate
                // methods are not called.
                List<? extends RoomDatabase.Callback> list = StoryDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(StoryDB_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // Keep this order: mDatabase is set first, then internalInitInvalidationTracker(db)
                // runs, and only then is each entry of mCallbacks called.
                StoryDB_Impl.this.mDatabase = db;
                StoryDB_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = StoryDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Same db to every callback in list order. An exception from one stops the
                        // loop.
                        StoryDB_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            // Nothing to do after a migration of this schema.
            @Override // RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before the migration steps on the database being migrated.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Checks the table found on disk against the expected schema.
            @Override // RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Capacity 6 matches the columns of createAllTables.
                HashMap hashMap = new HashMap(6);
                // Primary-key position 1 marks id as the sole key. The other five use 0, matching
                // PRIMARY KEY(`id`).
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                hashMap.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
                hashMap.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, 1));
                hashMap.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, 1));
                // The expected table has no foreign keys and no indices.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expectedInfo = new TableInfo("StoryItem", hashMap, hashSet, hashSet2);
                // Reads the table actually present in db for the comparison.
                TableInfo existingInfo = TableInfo.read(db, "StoryItem");
                if (!expectedInfo.equals(existingInfo)) {
                    // Shows expected and found side by side so a wrong type, nullability or key
                    // position can be spotted.
                    return new RoomOpenHelper.ValidationResult(false, "StoryItem(com.solrito.lawofattraction.model.StoryItem).\n Expected:\n" + expectedInfo + "\n Found:\n" + existingInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9e96a8ce07d7e0a37c8576c66c95acdd", "429ab36565c025e8f75c32e1ad1be7af");
        // A null context ends in IllegalArgumentException. The name is passed on unchanged.
        Context context = configuration.context;
        String databaseName = configuration.name;
        if (context != null) {
            // openHelper is installed as the callback, so the factory's helper drives the
            // delegate's create, open and upgrade hooks.
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseName).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Only StoryItem is tracked. The empty maps declare no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "StoryItem");
    }

    @Override // RoomDatabase
    public void clearAllTables() {
        // Blocks main-thread use before any connection is opened.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // A failing DELETE leaves the transaction unmarked, so endTransaction rolls it back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `StoryItem`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A FULL checkpoint folds the write-ahead log into the database file. The cursor is
            // closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run within a transaction, so it runs only if none remains open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // com.solrito.lawofattraction.db.StoryDB
    public StoryDao getStoryDao() {
        StoryDao dao;
        // Lock-free path after the first build. The repeat check under the lock guarantees a
        // single StoryDaoImpl even when threads race.
        if (this.storyDao != null) {
            return this.storyDao;
        }
        synchronized (this) {
            if (this.storyDao == null) {
                this.storyDao = new StoryDaoImpl(this);
            }
            dao = this.storyDao;
        }
        return dao;
    }
}
