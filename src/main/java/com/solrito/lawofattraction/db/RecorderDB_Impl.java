/*
 * Backs RecorderDB with one table, RecorderItem, at schema version 1, whose id is assigned by
 * SQLite through AUTOINCREMENT. createOpenHelper hands a delegate for creating, dropping, opening
 * and checking that table to a RoomOpenHelper, and the configured factory builds the helper around
 * it. Opening records the database in mDatabase, starts invalidation tracking for RecorderItem and
 * then calls the registered callbacks. clearAllTables removes all rows and compacts the file,
 * while recorderDao lazily makes one RecorderDaoImpl for this database.
 */
package com.solrito.lawofattraction.db;

import android.content.Context;

import app.database.RecorderDao;
import app.database.RecorderDaoImpl;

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

public final class RecorderDB_Impl extends RecorderDB {
    /**
     * Volatile so a thread that skips the lock in recorderDao sees a fully built DAO.
     */
    public volatile RecorderDao recorderDao;

    @Override // RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 schema. The first hash must equal the one stored in room_master_table, and
        // both hashes, the table and the validation map change as one unit.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // AUTOINCREMENT makes SQLite track the highest id ever used, so ids of deleted
                // rows are not handed out again. title and date_time are NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `RecorderItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `date_time` TEXT NOT NULL)");
                SupportSQLiteDatabase frameworkDb = db;
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Fixed row 42 with INSERT OR REPLACE keeps exactly one row. This string must
                // match the first hash given to RoomOpenHelper below.
                frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6f6ae0659295200a95f2bf32c1e7872')");
            }

            // Drops the table. Entries of mCallbacks are only null-checked, never called, so a null
            // entry throws.
            @Override // RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // IF EXISTS keeps this from failing when the table is absent.
                db.execSQL("DROP TABLE IF EXISTS `RecorderItem`");
                List<? extends RoomDatabase.Callback> list = RecorderDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(RecorderDB_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                // Callbacks are null-checked here as in dropAllTables, so none of their onCreate
                // methods is called.
                List<? extends RoomDatabase.Callback> list = RecorderDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(RecorderDB_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // Keep this order: mDatabase is set first, then internalInitInvalidationTracker(db)
                // runs, and only then is each entry of mCallbacks called.
                RecorderDB_Impl.this.mDatabase = db;
                RecorderDB_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = RecorderDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Called in list order with the same db. An exception from one callback
                        // skips the rest.
                        RecorderDB_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            // No post-migration work for this schema.
            @Override // RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs ahead of migration steps on the database being migrated.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Checks the table found on disk against the expected schema.
            @Override // RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Three entries, one per column in createAllTables.
                HashMap hashMap = new HashMap(3);
                // id is primary-key position 1 and not null. The map does not describe
                // AUTOINCREMENT, so only name, type, nullability and key position are compared.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap.put("date_time", new TableInfo.Column("date_time", "TEXT", true, 0, null, 1));
                // No foreign keys or indices are expected.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expectedInfo = new TableInfo("RecorderItem", hashMap, hashSet, hashSet2);
                // The on-disk table is read from db and compared as a whole.
                TableInfo existingInfo = TableInfo.read(db, "RecorderItem");
                if (!expectedInfo.equals(existingInfo)) {
                    // Both descriptions are included so the mismatching column is visible in the
                    // message.
                    return new RoomOpenHelper.ValidationResult(false, "RecorderItem(com.solrito.lawofattraction.model.RecorderItem).\n Expected:\n" + expectedInfo + "\n Found:\n" + existingInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f6f6ae0659295200a95f2bf32c1e7872", "8558e7d6d210184a71e02df23192c0aa");
        // The context must be non-null, otherwise the IllegalArgumentException below is thrown.
        // The name passes through as given.
        Context context = configuration.context;
        String databaseName = configuration.name;
        if (context != null) {
            // openHelper is the callback, so create, open and upgrade events from the factory's
            // helper end up in the delegate.
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseName).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Watches RecorderItem only. The empty maps mean no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "RecorderItem");
    }

    @Override // RoomDatabase
    public void clearAllTables() {
        // Rejects calls from the main thread before touching the database.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, the transaction is not marked successful and endTransaction
            // rolls it back.
            super.beginTransaction();
            // Removing rows leaves the AUTOINCREMENT counter in place, so the next insert still
            // gets an id above the highest ever used.
            _db.execSQL("DELETE FROM `RecorderItem`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A FULL checkpoint writes the log back into the main file. The cursor is closed
            // straight away.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is illegal inside a transaction, so it runs only when none is still open on
            // this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // com.solrito.lawofattraction.db.RecorderDB
    public RecorderDao recorderDao() {
        RecorderDao dao;
        // Unlocked fast path once built. Inside the lock the field is checked again so only one
        // RecorderDaoImpl is made.
        if (this.recorderDao != null) {
            return this.recorderDao;
        }
        synchronized (this) {
            if (this.recorderDao == null) {
                this.recorderDao = new RecorderDaoImpl(this);
            }
            dao = this.recorderDao;
        }
        return dao;
    }
}
