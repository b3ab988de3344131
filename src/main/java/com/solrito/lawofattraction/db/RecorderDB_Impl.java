package com.solrito.lawofattraction.db;

import android.content.Context;

import app.database.RecorderDao;
import app.database.RecorderDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import l.y.i;
import l.y.j_2;
import l.y.k_2;

public final class RecorderDB_Impl extends RecorderDB {
    /**
     * Volatile so a thread that skips the lock in getRecorderDao sees a fully built DAO.
     */
    public volatile RecorderDao recorderDao;

    /**
     * Builds an open helper with this schema's callbacks and passes it to the configuration's
     * factory.
     */
    @Override // l.y.j_2
    public l.a0.a.c_2 f(l.y.c_2 configuration) {
        k_2 openHelper = new k_2(configuration, new k_2.a(1) {
            // Creates the table and records the schema hash. With AUTOINCREMENT, SQLite never
            // reuses the id of a deleted row.
            @Override // l.y.k_2.a
            public void a(l.a0.a.b db) {
                ((l.a0.a.f.a) db).f.execSQL("CREATE TABLE IF NOT EXISTS `RecorderItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `date_time` TEXT NOT NULL)");
                l.a0.a.f.a frameworkDb = (l.a0.a.f.a) db;
                frameworkDb.f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Fixed row 42 with INSERT OR REPLACE keeps exactly one row. This string must
                // match the first hash given to k_2 below.
                frameworkDb.f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6f6ae0659295200a95f2bf32c1e7872')");
            }

            // Drops the table. Entries of h are only null-checked, never called, so a null entry
            // throws.
            @Override // l.y.k_2.a
            public void b(l.a0.a.b db) {
                ((l.a0.a.f.a) db).f.execSQL("DROP TABLE IF EXISTS `RecorderItem`");
                List<j_2.b> list = RecorderDB_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(RecorderDB_Impl.this.h.get(i));
                    }
                }
            }

            @Override // l.y.k_2.a
            public void c(l.a0.a.b db) {
                List<j_2.b> list = RecorderDB_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(RecorderDB_Impl.this.h.get(i));
                    }
                }
            }

            @Override // l.y.k_2.a
            public void d(l.a0.a.b db) {
                // Keep this order: a_4 is set first, then i(db) runs, and only then is each entry
                // of h called.
                RecorderDB_Impl.this.a_4 = db;
                RecorderDB_Impl.this.i(db);
                List<j_2.b> list = RecorderDB_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        RecorderDB_Impl.this.h.get(i).a(db);
                    }
                }
            }

            @Override // l.y.k_2.a
            public void e(l.a0.a.b db) {
            }

            @Override // l.y.k_2.a
            public void f(l.a0.a.b db) {
                l.y.s.b.a(db);
            }

            // Checks the table found on disk against the expected schema.
            @Override // l.y.k_2.a
            public k_2.b g(l.a0.a.b db) {
                // AUTOINCREMENT appears only in the CREATE statement. The expected id column just
                // carries 1 as its fourth argument, like the other tables' keys.
                HashMap hashMap = new HashMap(3);
                hashMap.put("id", new l.y.s.c_2.a("id", "INTEGER", true, 1, null, 1));
                hashMap.put("title", new l.y.s.c_2.a("title", "TEXT", true, 0, null, 1));
                hashMap.put("date_time", new l.y.s.c_2.a("date_time", "TEXT", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                l.y.s.c_2 expectedInfo = new l.y.s.c_2("RecorderItem", hashMap, hashSet, hashSet2);
                l.y.s.c_2 existingInfo = l.y.s.c_2.a(db, "RecorderItem");
                // A mismatch is returned, not thrown, with both descriptions in the message.
                if (!expectedInfo.equals(existingInfo)) {
                    return new k_2.b(false, "RecorderItem(com.solrito.lawofattraction.model.RecorderItem).\n Expected:\n" + expectedInfo + "\n Found:\n" + existingInfo);
                }
                return new k_2.b(true, null);
            }
        }, "f6f6ae0659295200a95f2bf32c1e7872", "8558e7d6d210184a71e02df23192c0aa");
        Context context = configuration.b;
        String databaseName = configuration.c;
        // The helper is already built, yet a null context still ends in IllegalArgumentException.
        if (context != null) {
            return configuration.a.a(new l.a0.a.c_2.b(context, databaseName, openHelper));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /**
     * Covers only the RecorderItem table; both maps are empty.
     */
    @Override // l.y.j_2
    public i e() {
        return new i(this, new HashMap(0), new HashMap(0), "RecorderItem");
    }

    /**
     * Double-checked locking: at most one RecorderDaoImpl per database, and later calls skip the
     * lock.
     */
    @Override // com.solrito.lawofattraction.db.RecorderDB
    public RecorderDao getRecorderDao() {
        RecorderDao dao;
        if (this.recorderDao != null) {
            return this.recorderDao;
        }
        // Checked again under the lock, since another thread may have created the DAO after the
        // first test.
        synchronized (this) {
            if (this.recorderDao == null) {
                this.recorderDao = new RecorderDaoImpl(this);
            }
            dao = this.recorderDao;
        }
        return dao;
    }
}
