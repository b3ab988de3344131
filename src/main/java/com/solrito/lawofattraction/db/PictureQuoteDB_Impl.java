package com.solrito.lawofattraction.db;

import android.content.Context;

import app.database.PictureQuoteDao;
import app.database.PictureQuoteDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import l.y.i;
import l.y.j_2;
import l.y.k_2;

public final class PictureQuoteDB_Impl extends PictureQuoteDB {
    /**
     * Volatile so a thread that skips the lock in getPictureQuoteDao sees a fully built DAO.
     */
    public volatile PictureQuoteDao pictureQuoteDao;

    /**
     * Builds an open helper with this schema's callbacks and passes it to the configuration's
     * factory.
     */
    @Override // l.y.j_2
    public l.a0.a.c_2 f(l.y.c_2 configuration) {
        k_2 openHelper = new k_2(configuration, new k_2.a(1) {
            // Creates the four-column table and records the schema hash. IF NOT EXISTS makes a
            // repeat run on an existing file harmless.
            @Override // l.y.k_2.a
            public void a(l.a0.a.b db) {
                ((l.a0.a.f.a) db).f.execSQL("CREATE TABLE IF NOT EXISTS `PictureQuote` (`id` INTEGER NOT NULL, `quotes` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
                l.a0.a.f.a frameworkDb = (l.a0.a.f.a) db;
                frameworkDb.f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Fixed row 42 with INSERT OR REPLACE keeps exactly one row. This string must
                // match the first hash given to k_2 below.
                frameworkDb.f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58fa5bccd21a94dc6fb4607b4fb09ed5')");
            }

            // Drops the table. Entries of h are only null-checked, never called, so a null entry
            // throws.
            @Override // l.y.k_2.a
            public void b(l.a0.a.b db) {
                ((l.a0.a.f.a) db).f.execSQL("DROP TABLE IF EXISTS `PictureQuote`");
                List<j_2.b> list = PictureQuoteDB_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(PictureQuoteDB_Impl.this.h.get(i));
                    }
                }
            }

            @Override // l.y.k_2.a
            public void c(l.a0.a.b db) {
                List<j_2.b> list = PictureQuoteDB_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(PictureQuoteDB_Impl.this.h.get(i));
                    }
                }
            }

            @Override // l.y.k_2.a
            public void d(l.a0.a.b db) {
                // Keep this order: a_4 is set first, then i(db) runs, and only then is each entry
                // of h called in list order.
                PictureQuoteDB_Impl.this.a_4 = db;
                PictureQuoteDB_Impl.this.i(db);
                List<j_2.b> list = PictureQuoteDB_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        PictureQuoteDB_Impl.this.h.get(i).a(db);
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
                // Must list every column of the CREATE statement above, or the check fails. Only
                // id gets 1 as the fourth argument, matching its PRIMARY KEY.
                HashMap hashMap = new HashMap(4);
                hashMap.put("id", new l.y.s.c_2.a("id", "INTEGER", true, 1, null, 1));
                hashMap.put("quotes", new l.y.s.c_2.a("quotes", "TEXT", true, 0, null, 1));
                hashMap.put("created_at", new l.y.s.c_2.a("created_at", "TEXT", true, 0, null, 1));
                hashMap.put("updated_at", new l.y.s.c_2.a("updated_at", "TEXT", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                l.y.s.c_2 expectedInfo = new l.y.s.c_2("PictureQuote", hashMap, hashSet, hashSet2);
                l.y.s.c_2 existingInfo = l.y.s.c_2.a(db, "PictureQuote");
                // A mismatch is returned, not thrown, with the expected and the found description
                // in the message.
                if (!expectedInfo.equals(existingInfo)) {
                    return new k_2.b(false, "PictureQuote(com.solrito.lawofattraction.model.PictureQuote).\n Expected:\n" + expectedInfo + "\n Found:\n" + existingInfo);
                }
                return new k_2.b(true, null);
            }
        }, "58fa5bccd21a94dc6fb4607b4fb09ed5", "5ebb4d9c4d23d923f96d05287abfa75c");
        Context context = configuration.b;
        String databaseName = configuration.c;
        // The helper is already built, yet a null context still ends in IllegalArgumentException.
        if (context != null) {
            return configuration.a.a(new l.a0.a.c_2.b(context, databaseName, openHelper));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /**
     * Covers only the PictureQuote table; both maps are empty.
     */
    @Override // l.y.j_2
    public i e() {
        return new i(this, new HashMap(0), new HashMap(0), "PictureQuote");
    }

    /**
     * Double-checked locking: at most one PictureQuoteDaoImpl per database, and later calls skip
     * the lock.
     */
    @Override // com.solrito.lawofattraction.db.PictureQuoteDB
    public PictureQuoteDao getPictureQuoteDao() {
        PictureQuoteDao dao;
        if (this.pictureQuoteDao != null) {
            return this.pictureQuoteDao;
        }
        // Checked again under the lock, since another thread may have created the DAO after the
        // first test.
        synchronized (this) {
            if (this.pictureQuoteDao == null) {
                this.pictureQuoteDao = new PictureQuoteDaoImpl(this);
            }
            dao = this.pictureQuoteDao;
        }
        return dao;
    }
}
