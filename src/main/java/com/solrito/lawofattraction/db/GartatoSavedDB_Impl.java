/*
 * Backs GartatoSavedDB with one SQLite table, GartatoItem, at schema version 1. createOpenHelper
 * builds a delegate that creates, drops, opens and checks that table, and wraps it so the factory
 * from the configuration can open the file. Opening stores the database in mDatabase, starts the
 * invalidation tracker for GartatoItem, then runs the registered callbacks. clearAllTables empties
 * the table in a transaction and then compacts the file. getGartatoDao builds one GartatoDaoImpl
 * bound to this database on first use.
 */
package com.solrito.lawofattraction.db;

import android.content.Context;

import app.database.GartatoDao;
import app.database.GartatoDaoImpl;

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

public final class GartatoSavedDB_Impl extends GartatoSavedDB {
    /**
     * Volatile so a thread that skips the lock in getGartatoDao sees a fully built DAO.
     */
    public volatile GartatoDao gartatoDao;

    @Override // RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) sets schema version 1. The two strings after the delegate are the identity
        // hash written into room_master_table and a second hash. A change to the table, to
        // onValidateSchema or to the first hash must be made in all of them together.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every column is NOT NULL and id alone is the primary key. IF NOT EXISTS makes a
                // second run on an existing file do nothing.
                db.execSQL("CREATE TABLE IF NOT EXISTS `GartatoItem` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `filename` TEXT NOT NULL, `description` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
                SupportSQLiteDatabase frameworkDb = db;
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is a fixed key, so INSERT OR REPLACE keeps a single row. This string must
                // equal the first hash passed to RoomOpenHelper below.
                frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd6d8587edd6c5786526f157d626a6f50')");
            }

            // Drops the table. The loop only null-checks each entry of mCallbacks and calls nothing
            // on it, so a null entry throws.
            @Override // RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // IF EXISTS keeps this from failing on a file that has no GartatoItem table.
                db.execSQL("DROP TABLE IF EXISTS `GartatoItem`");
                List<? extends RoomDatabase.Callback> list = GartatoSavedDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(GartatoSavedDB_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                // Like dropAllTables, this only null-checks each callback, so no callback's
                // onCreate is reached from here.
                List<? extends RoomDatabase.Callback> list = GartatoSavedDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(GartatoSavedDB_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // Keep this order: mDatabase holds db before internalInitInvalidationTracker(db)
                // runs, and every entry of mCallbacks is called after both.
                GartatoSavedDB_Impl.this.mDatabase = db;
                GartatoSavedDB_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = GartatoSavedDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Callbacks run in list order and all get the same db. An exception from
                        // one stops the rest and leaves the open unfinished.
                        GartatoSavedDB_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            // Nothing needs to run after a migration for this schema.
            @Override // RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before any migration step, on the db that is about to be migrated.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Checks the table found on disk against the expected schema.
            @Override // RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Capacity 6 matches the six columns that createAllTables declares.
                HashMap hashMap = new HashMap(6);
                // Arguments: name, SQL type, not-null, primary-key position, no default. id is
                // position 1 and every other column is 0, which matches PRIMARY KEY(`id`).
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, 1));
                hashMap.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                hashMap.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, 1));
                hashMap.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, 1));
                // The expected table declares no foreign keys and no indices.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expectedInfo = new TableInfo("GartatoItem", hashMap, hashSet, hashSet2);
                // Reads the table as it stands on disk, so a file created by other code is
                // compared column by column.
                TableInfo existingInfo = TableInfo.read(db, "GartatoItem");
                if (!expectedInfo.equals(existingInfo)) {
                    // A false result carries both descriptions. Comparing the Expected and Found
                    // blocks shows which column differs in type, nullability or key position.
                    return new RoomOpenHelper.ValidationResult(false, "GartatoItem(com.solrito.lawofattraction.model.GartatoItem).\n Expected:\n" + expectedInfo + "\n Found:\n" + existingInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d6d8587edd6c5786526f157d626a6f50", "9399b843a073b77809384cd066ac7076");
        // The context is checked here, before the factory sees it. The name is passed through
        // unchanged.
        Context context = configuration.context;
        String databaseName = configuration.name;
        if (context != null) {
            // openHelper becomes the callback, so the factory's helper routes create, open and
            // upgrade events into the delegate above.
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseName).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /**
     * Covers only the GartatoItem table; both maps are empty.
     */
    @Override // RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "GartatoItem");
    }

    @Override // RoomDatabase
    public void clearAllTables() {
        // The check comes before the writable database is fetched, so the main thread fails fast
        // without opening a connection.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `GartatoItem`");
            super.setTransactionSuccessful();
        } finally {
            // The steps below run whether or not the delete succeeded.
            super.endTransaction();
            // A FULL checkpoint moves the write-ahead log into the main file. The cursor is closed
            // at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it runs only when no outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked locking: at most one GartatoDaoImpl exists per database, and calls after the
     * first skip the lock.
     */
    @Override // com.solrito.lawofattraction.db.GartatoSavedDB
    public GartatoDao getGartatoDao() {
        GartatoDao dao;
        if (this.gartatoDao != null) {
            return this.gartatoDao;
        }
        synchronized (this) {
            if (this.gartatoDao == null) {
                this.gartatoDao = new GartatoDaoImpl(this);
            }
            // Reading the field into dao while still holding the lock returns the instance this
            // call saw or built.
            dao = this.gartatoDao;
        }
        return dao;
    }
}
