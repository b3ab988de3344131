package com.solrito.lawofattraction.ui.gratitude;

import android.content.Context;

import app.gratitude.GratitudeDao;
import app.gratitude.GratitudeDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import l.y.i;
import l.y.j_2;
import l.y.k_2;

/**
 * Builds the open helper for the GratitudeItem table and checks the table found on disk against
 * the expected columns.
 */
public final class GratitudeDatabase_Impl extends GratitudeDatabase {
  /**
   * volatile so the double-checked setup in getItemDao hands other threads a fully built dao.
   */
  public volatile GratitudeDao _itemDao;

  @Override
  public l.a0.a.c_2 f(l.y.c_2 configuration) {
    final k_2 _openCallback = new k_2(configuration, new k_2.a(1) {
      @Override
      public void a(l.a0.a.b _db) {
        ((l.a0.a.f.a) _db).f.execSQL("CREATE TABLE IF NOT EXISTS `GratitudeItem` (`id` TEXT NOT NULL, `description` TEXT NOT NULL, `date` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`id`))");
        l.a0.a.f.a _frameworkDb = (l.a0.a.f.a) _db;
        _frameworkDb.f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string passed as the first hash after the callback. A schema
        // change needs both updated together.
        _frameworkDb.f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e73b7a696cd82afd61c06889c97f0e79')");
      }

      @Override
      public void b(l.a0.a.b _db) {
        ((l.a0.a.f.a) _db).f.execSQL("DROP TABLE IF EXISTS `GratitudeItem`");
        List<j_2.b> _callbacks = GratitudeDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(GratitudeDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void c(l.a0.a.b _db) {
        List<j_2.b> _callbacks = GratitudeDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(GratitudeDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void d(l.a0.a.b _db) {
        // Stores the opened database on the instance before the registered callbacks receive it.
        GratitudeDatabase_Impl.this.a_4 = _db;
        GratitudeDatabase_Impl.this.i(_db);
        List<j_2.b> _callbacks = GratitudeDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            GratitudeDatabase_Impl.this.h.get(_i).a(_db);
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
        // Must mirror the CREATE TABLE above column for column, with id at key position 1 and the
        // rest at 0. Any difference fails validation, and the message shows both layouts.
        final HashMap<String, l.y.s.c_2.a> _columnsGratitudeItem = new HashMap<String, l.y.s.c_2.a>(4);
        _columnsGratitudeItem.put("id", new l.y.s.c_2.a("id", "TEXT", true, 1, null, 1));
        _columnsGratitudeItem.put("description", new l.y.s.c_2.a("description", "TEXT", true, 0, null, 1));
        _columnsGratitudeItem.put("date", new l.y.s.c_2.a("date", "TEXT", true, 0, null, 1));
        _columnsGratitudeItem.put("image", new l.y.s.c_2.a("image", "TEXT", true, 0, null, 1));
        final HashSet<l.y.s.c_2.b> _foreignKeysGratitudeItem = new HashSet<l.y.s.c_2.b>(0);
        final HashSet<l.y.s.c_2.d> _indicesGratitudeItem = new HashSet<l.y.s.c_2.d>(0);
        final l.y.s.c_2 _infoGratitudeItem = new l.y.s.c_2("GratitudeItem", _columnsGratitudeItem, _foreignKeysGratitudeItem, _indicesGratitudeItem);
        final l.y.s.c_2 _existingGratitudeItem = l.y.s.c_2.a(_db, "GratitudeItem");
        if (! _infoGratitudeItem.equals(_existingGratitudeItem)) {
          return new k_2.b(false, "GratitudeItem(com.solrito.lawofattraction.model.GratitudeItem).\n"
                  + " Expected:\n" + _infoGratitudeItem + "\n"
                  + " Found:\n" + _existingGratitudeItem);
        }
        return new k_2.b(true, null);
      }
    }, "e73b7a696cd82afd61c06889c97f0e79", "eec72f0eec9866e07ae1a696da8378c9");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A missing context fails here, before any helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final l.a0.a.c_2.b _sqliteConfig = new l.a0.a.c_2.b(_context, _name, _openCallback);
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public i e() {
    // No shadow tables or views; GratitudeItem is the only table name passed on.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new i(this, _shadowTablesMap, _viewTables, "GratitudeItem");
  }

  @Override
  public GratitudeDao getItemDao() {
    // The unlocked read serves the common case. The locked recheck stops two threads from each
    // creating a dao.
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          _itemDao = new GratitudeDaoImpl(this);
        }
        return _itemDao;
      }
    }
  }
}
