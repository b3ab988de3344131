/*
 * Backs PictureQuoteDB with a single table, PictureQuote, at schema version 1. createOpenHelper
 * wires a delegate that creates, drops, opens and validates that table into a RoomOpenHelper, then
 * asks the configured factory for the real helper. On open the database is stored in mDatabase,
 * the invalidation tracker starts for PictureQuote, and registered callbacks get onOpen.
 * clearAllTables deletes every row and compacts the file, and getPictureQuoteDao creates one
 * PictureQuoteDaoImpl lazily and reuses it.
 */
package com.solrito.lawofattraction.db;

import android.content.Context;

import app.database.PictureQuoteDao;
import app.database.PictureQuoteDaoImpl;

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

public final class PictureQuoteDB_Impl extends PictureQuoteDB {
    /**
     * Volatile so a thread that takes the unlocked fast path in getPictureQuoteDao sees a fully
     * built DAO.
     */
    public volatile PictureQuoteDao pictureQuoteDao;

    @Override // RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The first hash after the delegate must match the value inserted into
        // room_master_table, and the schema, validation map and hashes must change together.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // Four NOT NULL columns with id as the primary key. IF NOT EXISTS makes repeat
                // runs harmless.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PictureQuote` (`id` INTEGER NOT NULL, `quotes` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
                SupportSQLiteDatabase frameworkDb = db;
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Fixed row 42 with INSERT OR REPLACE keeps exactly one row. This string must
                // match the first hash given to RoomOpenHelper below.
                frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58fa5bccd21a94dc6fb4607b4fb09ed5')");
            }

            // Drops the table. Entries of mCallbacks are only null-checked, never called, so a null
            // entry throws.
            @Override // RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // IF EXISTS avoids an error when the table is already gone.
                db.execSQL("DROP TABLE IF EXISTS `PictureQuote`");
                List<? extends RoomDatabase.Callback> list = PictureQuoteDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(PictureQuoteDB_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                // Only null-checks each callback, as in dropAllTables, so no callback's onCreate
                // runs from here.
                List<? extends RoomDatabase.Callback> list = PictureQuoteDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(PictureQuoteDB_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // Keep this order: mDatabase is set first, then internalInitInvalidationTracker(db)
                // runs, and only then is each entry of mCallbacks called in list order.
                PictureQuoteDB_Impl.this.mDatabase = db;
                PictureQuoteDB_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = PictureQuoteDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Each callback gets the same db in list order. A throwing callback keeps
                        // the later ones from running.
                        PictureQuoteDB_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            // No work is needed after migrating this schema.
            @Override // RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before migration steps, on the database about to be migrated.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Checks the table found on disk against the expected schema.
            @Override // RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Sized for the four columns of createAllTables.
                HashMap hashMap = new HashMap(4);
                // Fourth argument is the primary-key position: 1 for id, 0 for quotes and both
                // timestamps, matching PRIMARY KEY(`id`).
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("quotes", new TableInfo.Column("quotes", "TEXT", true, 0, null, 1));
                hashMap.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, 1));
                hashMap.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, 1));
                // Neither foreign keys nor indices are expected on this table.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expectedInfo = new TableInfo("PictureQuote", hashMap, hashSet, hashSet2);
                // Reads the live table from db so the check reflects the actual file.
                TableInfo existingInfo = TableInfo.read(db, "PictureQuote");
                if (!expectedInfo.equals(existingInfo)) {
                    // The message puts the expected and found descriptions side by side to show
                    // which column differs.
                    return new RoomOpenHelper.ValidationResult(false, "PictureQuote(com.solrito.lawofattraction.model.PictureQuote).\n Expected:\n" + expectedInfo + "\n Found:\n" + existingInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "58fa5bccd21a94dc6fb4607b4fb09ed5", "5ebb4d9c4d23d923f96d05287abfa75c");
        // A null context throws before the factory is used. The name goes through as given.
        Context context = configuration.context;
        String databaseName = configuration.name;
        if (context != null) {
            // openHelper is set as the callback so lifecycle events from the factory's helper
            // reach the delegate.
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseName).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Only PictureQuote is observed. The two empty maps declare no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "PictureQuote");
    }

    @Override // RoomDatabase
    public void clearAllTables() {
        // Fails on the main thread before any connection is opened.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // A failure in the DELETE skips setTransactionSuccessful, so endTransaction rolls it
            // back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `PictureQuote`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A FULL checkpoint folds the write-ahead log into the database file. The cursor is
            // closed immediately since no rows are read.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // com.solrito.lawofattraction.db.PictureQuoteDB
    public PictureQuoteDao getPictureQuoteDao() {
        PictureQuoteDao dao;
        // Fast path without the lock once the DAO exists. The second check inside the lock stops
        // two racing threads from each building one.
        if (this.pictureQuoteDao != null) {
            return this.pictureQuoteDao;
        }
        synchronized (this) {
            if (this.pictureQuoteDao == null) {
                this.pictureQuoteDao = new PictureQuoteDaoImpl(this);
            }
            dao = this.pictureQuoteDao;
        }
        return dao;
    }
}
