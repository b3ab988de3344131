package com.solrito.lawofattraction.db;

import android.content.Context;

import app.database.PridaTroDao;
import app.database.PridaTroDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import l.y.i;
import l.y.k_2;

/**
 * Builds the database for PridaTroItem: creates the schema on first open and checks an existing
 * table against the expected columns.
 */
public final class PridaTroDB_Impl extends PridaTroDB {
  public volatile PridaTroDao _pridaTroDao;

  @Override
  public l.a0.a.c_2 f(l.y.c_2 configuration) {
    // The first hash passed at the end is the same value written into room_master_table below;
    // change both together or the stored identity no longer matches.
    final k_2 _openCallback = new k_2(configuration, new k_2.a(1) {
      @Override
      public void a(l.a0.a.b _db) {
        ((l.a0.a.f.a) _db).f.execSQL("CREATE TABLE IF NOT EXISTS `PridaTroItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `date_time` TEXT NOT NULL)");
        ((l.a0.a.f.a) _db).f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((l.a0.a.f.a) _db).f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4f0acad540b93ce1f12c0ff1c31cdc18')");
      }

      // Drops PridaTroItem, so every stored item is lost before the entries in h are checked.
      @Override
      public void b(l.a0.a.b _db) {
        ((l.a0.a.f.a) _db).f.execSQL("DROP TABLE IF EXISTS `PridaTroItem`");
        if (PridaTroDB_Impl.this.h != null) {
          int _size = PridaTroDB_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            // registered callbacks are only checked for null here
            Objects.requireNonNull(PridaTroDB_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void c(l.a0.a.b _db) {
        if (PridaTroDB_Impl.this.h != null) {
          int _size = PridaTroDB_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            // registered callbacks are only checked for null here
            Objects.requireNonNull(PridaTroDB_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void d(l.a0.a.b _db) {
        // The handle is stored before i and the entries in h run, so those calls already see it.
        PridaTroDB_Impl.this.a_4 = _db;
        PridaTroDB_Impl.this.i(_db);
        if (PridaTroDB_Impl.this.h != null) {
          int _size = PridaTroDB_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            PridaTroDB_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(l.a0.a.b _db) {
      }

      @Override
      public void f(l.a0.a.b _db) {
        l.y.s.b.a(_db);
      }

      @Override
      public k_2.b g(l.a0.a.b _db) {
        // Expected shape: three NOT NULL columns, with id as the only primary-key column (position
        // 1). There are no foreign keys or indices.
        final HashMap<String, l.y.s.c_2.a> _columnsPridaTroItem = new HashMap<String, l.y.s.c_2.a>(3);
        _columnsPridaTroItem.put("id", new l.y.s.c_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsPridaTroItem.put("title", new l.y.s.c_2.a("title", "TEXT", true, 0, null, 1));
        _columnsPridaTroItem.put("date_time", new l.y.s.c_2.a("date_time", "TEXT", true, 0, null, 1));
        final HashSet<l.y.s.c_2.b> _foreignKeysPridaTroItem = new HashSet<l.y.s.c_2.b>(0);
        final HashSet<l.y.s.c_2.d> _indicesPridaTroItem = new HashSet<l.y.s.c_2.d>(0);
        final l.y.s.c_2 _infoPridaTroItem = new l.y.s.c_2("PridaTroItem", _columnsPridaTroItem, _foreignKeysPridaTroItem, _indicesPridaTroItem);
        final l.y.s.c_2 _existingPridaTroItem = l.y.s.c_2.a(_db, "PridaTroItem");
        // Any mismatch reported by equals fails the open check, and the message shows both
        // descriptions.
        if (! _infoPridaTroItem.equals(_existingPridaTroItem)) {
          return new k_2.b(false, "PridaTroItem(com.solrito.lawofattraction.model.PridaTroItem).\n"
                  + " Expected:\n" + _infoPridaTroItem + "\n"
                  + " Found:\n" + _existingPridaTroItem);
        }
        return new k_2.b(true, null);
      }
    }, "4f0acad540b93ce1f12c0ff1c31cdc18", "b2a8e11ee98a90ce0334a8c866d0794f");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Only a null context is rejected here; a null name is passed on unchecked.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final l.a0.a.c_2.b _sqliteConfig = new l.a0.a.c_2.b(_context, _name, _openCallback);
    final l.a0.a.c_2 _db = configuration.a.a(_sqliteConfig);
    return _db;
  }

  @Override
  public i e() {
    // No shadow tables or views, so only PridaTroItem is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new i(this, _shadowTablesMap, _viewTables, "PridaTroItem");
  }

  @Override
  public PridaTroDao getPridaTroDao() {
    // Double-checked lazy creation. The volatile field lets the unsynchronized first read see a
    // fully built DAO, and the lock ensures only one is created.
    if (_pridaTroDao != null) {
      return _pridaTroDao;
    } else {
      synchronized(this) {
        if(_pridaTroDao == null) {
          _pridaTroDao = new PridaTroDaoImpl(this);
        }
        return _pridaTroDao;
      }
    }
  }
}
