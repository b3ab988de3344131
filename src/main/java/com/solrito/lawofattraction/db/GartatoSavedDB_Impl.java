package com.solrito.lawofattraction.db;

import android.content.Context;

import app.database.GartatoDao;
import app.database.GartatoDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import l.y.i;
import l.y.j_2;
import l.y.k_2;

public final class GartatoSavedDB_Impl extends GartatoSavedDB {
    /**
     * Volatile so a thread that skips the lock in getGartatoDao sees a fully built DAO.
     */
    public volatile GartatoDao gartatoDao;

    /**
     * Builds an open helper with this schema's callbacks and passes it to the configuration's
     * factory.
     */
    @Override // l.y.j_2
    public l.a0.a.c_2 f(l.y.c_2 configuration) {
        k_2 openHelper = new k_2(configuration, new k_2.a(1) {
            // Creates the table and records the schema hash. IF NOT EXISTS lets this run
            // harmlessly on a file that already has both tables.
            @Override // l.y.k_2.a
            public void a(l.a0.a.b db) {
                ((l.a0.a.f.a) db).f.execSQL("CREATE TABLE IF NOT EXISTS `GartatoItem` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `filename` TEXT NOT NULL, `description` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
                l.a0.a.f.a frameworkDb = (l.a0.a.f.a) db;
                frameworkDb.f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is a fixed key, so INSERT OR REPLACE keeps a single row. This string must
                // equal the first hash passed to k_2 below.
                frameworkDb.f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd6d8587edd6c5786526f157d626a6f50')");
            }

            // Drops the table. The loop only null-checks each entry of h and calls nothing on it,
            // so a null entry throws.
            @Override // l.y.k_2.a
            public void b(l.a0.a.b db) {
                ((l.a0.a.f.a) db).f.execSQL("DROP TABLE IF EXISTS `GartatoItem`");
                List<j_2.b> list = GartatoSavedDB_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(GartatoSavedDB_Impl.this.h.get(i));
                    }
                }
            }

            @Override // l.y.k_2.a
            public void c(l.a0.a.b db) {
                List<j_2.b> list = GartatoSavedDB_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(GartatoSavedDB_Impl.this.h.get(i));
                    }
                }
            }

            @Override // l.y.k_2.a
            public void d(l.a0.a.b db) {
                // Keep this order: a_4 holds db before i(db) runs, and every entry of h is called
                // after both.
                GartatoSavedDB_Impl.this.a_4 = db;
                GartatoSavedDB_Impl.this.i(db);
                List<j_2.b> list = GartatoSavedDB_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        GartatoSavedDB_Impl.this.h.get(i).a(db);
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
                // Any column added to the CREATE statement must also be listed here, or the check
                // fails. The fourth argument is 1 only for id, the PRIMARY KEY column.
                HashMap hashMap = new HashMap(6);
                hashMap.put("id", new l.y.s.c_2.a("id", "INTEGER", true, 1, null, 1));
                hashMap.put("title", new l.y.s.c_2.a("title", "TEXT", true, 0, null, 1));
                hashMap.put("filename", new l.y.s.c_2.a("filename", "TEXT", true, 0, null, 1));
                hashMap.put("description", new l.y.s.c_2.a("description", "TEXT", true, 0, null, 1));
                hashMap.put("created_at", new l.y.s.c_2.a("created_at", "TEXT", true, 0, null, 1));
                hashMap.put("updated_at", new l.y.s.c_2.a("updated_at", "TEXT", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                l.y.s.c_2 expectedInfo = new l.y.s.c_2("GartatoItem", hashMap, hashSet, hashSet2);
                l.y.s.c_2 existingInfo = l.y.s.c_2.a(db, "GartatoItem");
                // A mismatch is returned, not thrown. The message carries both the expected and
                // the found description.
                if (!expectedInfo.equals(existingInfo)) {
                    return new k_2.b(false, "GartatoItem(com.solrito.lawofattraction.model.GartatoItem).\n Expected:\n" + expectedInfo + "\n Found:\n" + existingInfo);
                }
                return new k_2.b(true, null);
            }
        }, "d6d8587edd6c5786526f157d626a6f50", "9399b843a073b77809384cd066ac7076");
        // The helper is already built at this point, but a null context still ends in
        // IllegalArgumentException.
        Context context = configuration.b;
        String databaseName = configuration.c;
        if (context != null) {
            return configuration.a.a(new l.a0.a.c_2.b(context, databaseName, openHelper));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /**
     * Covers only the GartatoItem table; both maps are empty.
     */
    @Override // l.y.j_2
    public i e() {
        return new i(this, new HashMap(0), new HashMap(0), "GartatoItem");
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
        // Checked again under the lock, since another thread may have created the DAO after the
        // first test.
        synchronized (this) {
            if (this.gartatoDao == null) {
                this.gartatoDao = new GartatoDaoImpl(this);
            }
            dao = this.gartatoDao;
        }
        return dao;
    }
}
