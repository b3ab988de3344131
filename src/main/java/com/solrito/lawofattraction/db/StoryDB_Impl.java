package com.solrito.lawofattraction.db;

import android.content.Context;

import app.database.StoryDao;
import app.database.StoryDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import l.y.i;
import l.y.j_2;
import l.y.k_2;

public final class StoryDB_Impl extends StoryDB {
    /**
     * Volatile so a thread that skips the lock in getStoryDao sees a fully built DAO.
     */
    public volatile StoryDao storyDao;

    /**
     * Builds an open helper with this schema's callbacks and passes it to the configuration's
     * factory.
     */
    @Override // l.y.j_2
    public l.a0.a.c_2 f(l.y.c_2 configuration) {
        k_2 openHelper = new k_2(configuration, new k_2.a(1) {
            // Creates the six-column table and records the schema hash. IF NOT EXISTS makes a
            // repeat run on an existing file harmless.
            @Override // l.y.k_2.a
            public void a(l.a0.a.b db) {
                ((l.a0.a.f.a) db).f.execSQL("CREATE TABLE IF NOT EXISTS `StoryItem` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `author` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
                l.a0.a.f.a frameworkDb = (l.a0.a.f.a) db;
                frameworkDb.f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Fixed row 42 with INSERT OR REPLACE keeps exactly one row. This string must
                // match the first hash given to k_2 below.
                frameworkDb.f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e96a8ce07d7e0a37c8576c66c95acdd')");
            }

            // Drops the table. Entries of h are only null-checked, never called, so a null entry
            // throws.
            @Override // l.y.k_2.a
            public void b(l.a0.a.b db) {
                ((l.a0.a.f.a) db).f.execSQL("DROP TABLE IF EXISTS `StoryItem`");
                List<j_2.b> list = StoryDB_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(StoryDB_Impl.this.h.get(i));
                    }
                }
            }

            @Override // l.y.k_2.a
            public void c(l.a0.a.b db) {
                List<j_2.b> list = StoryDB_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(StoryDB_Impl.this.h.get(i));
                    }
                }
            }

            @Override // l.y.k_2.a
            public void d(l.a0.a.b db) {
                // Keep this order: a_4 is set first, then i(db) runs, and only then is each entry
                // of h called.
                StoryDB_Impl.this.a_4 = db;
                StoryDB_Impl.this.i(db);
                List<j_2.b> list = StoryDB_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        StoryDB_Impl.this.h.get(i).a(db);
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
                // Every column of the CREATE statement must appear here, or the check fails. Only
                // id, the PRIMARY KEY, has 1 as the fourth argument.
                HashMap hashMap = new HashMap(6);
                hashMap.put("id", new l.y.s.c_2.a("id", "INTEGER", true, 1, null, 1));
                hashMap.put("title", new l.y.s.c_2.a("title", "TEXT", true, 0, null, 1));
                hashMap.put("content", new l.y.s.c_2.a("content", "TEXT", true, 0, null, 1));
                hashMap.put("author", new l.y.s.c_2.a("author", "TEXT", true, 0, null, 1));
                hashMap.put("created_at", new l.y.s.c_2.a("created_at", "TEXT", true, 0, null, 1));
                hashMap.put("updated_at", new l.y.s.c_2.a("updated_at", "TEXT", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                l.y.s.c_2 expectedInfo = new l.y.s.c_2("StoryItem", hashMap, hashSet, hashSet2);
                l.y.s.c_2 existingInfo = l.y.s.c_2.a(db, "StoryItem");
                // A mismatch is returned, not thrown, and the message shows the expected and the
                // found description.
                if (!expectedInfo.equals(existingInfo)) {
                    return new k_2.b(false, "StoryItem(com.solrito.lawofattraction.model.StoryItem).\n Expected:\n" + expectedInfo + "\n Found:\n" + existingInfo);
                }
                return new k_2.b(true, null);
            }
        }, "9e96a8ce07d7e0a37c8576c66c95acdd", "429ab36565c025e8f75c32e1ad1be7af");
        Context context = configuration.b;
        String databaseName = configuration.c;
        // The helper is already built, yet a null context still ends in IllegalArgumentException.
        if (context != null) {
            return configuration.a.a(new l.a0.a.c_2.b(context, databaseName, openHelper));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /**
     * Covers only the StoryItem table; both maps are empty.
     */
    @Override // l.y.j_2
    public i e() {
        return new i(this, new HashMap(0), new HashMap(0), "StoryItem");
    }

    /**
     * Double-checked locking: at most one StoryDaoImpl per database, and later calls skip the
     * lock.
     */
    @Override // com.solrito.lawofattraction.db.StoryDB
    public StoryDao getStoryDao() {
        StoryDao dao;
        if (this.storyDao != null) {
            return this.storyDao;
        }
        // Checked again under the lock, since another thread may have created the DAO after the
        // first test.
        synchronized (this) {
            if (this.storyDao == null) {
                this.storyDao = new StoryDaoImpl(this);
            }
            dao = this.storyDao;
        }
        return dao;
    }
}
