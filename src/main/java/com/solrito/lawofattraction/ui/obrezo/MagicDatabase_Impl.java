package com.solrito.lawofattraction.ui.obrezo;

import android.content.Context;

import app.obrezo.MagicItemDao;
import app.obrezo.MagicItemDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import l.y.i;
import l.y.j_2;
import l.y.k_2;

public final class MagicDatabase_Impl extends MagicDatabase {
  public volatile MagicItemDao magicItemDao;

  @Override
  public l.a0.a.c_2 f(l.y.c_2 config){
    // The identity hash inserted into room_master_table must equal the first hash passed here.
    // Change both together with the schema.
    k_2 _openCallback = new k_2(config, new k_2.a(1) {
      // Creates the MagicItem table and writes the hash at fixed row id 42. INSERT OR REPLACE
      // keeps a single row when this runs again.
      @Override
      public void a(l.a0.a.b database) {
        ((l.a0.a.f.a)database).f.execSQL("CREATE TABLE IF NOT EXISTS `MagicItem` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `price` INTEGER NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`id`))");
        l.a0.a.f.a sqlDatabase = (l.a0.a.f.a)database;
        sqlDatabase.f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        sqlDatabase.f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2bf41901572127042b6183c68684da2a')");
      }

      @Override
      public void b(l.a0.a.b database) {
        ((l.a0.a.f.a)database).f.execSQL("DROP TABLE IF EXISTS `MagicItem`");
        List<j_2.b> callbacks = MagicDatabase_Impl.this.h;
        if (callbacks != null) {
          int size = callbacks.size();
          for (int index = 0; index < size; index++) {
            Objects.requireNonNull(MagicDatabase_Impl.this.h.get(index));
          }
        }

      }

      @Override
      public void c(l.a0.a.b database) {
        List<j_2.b> callbacks = MagicDatabase_Impl.this.h;
        if (callbacks != null) {
          int size = callbacks.size();
          for (int index = 0; index < size; index++) {
            Objects.requireNonNull(MagicDatabase_Impl.this.h.get(index));
          }
        }

      }

      @Override
      public void d(l.a0.a.b database) {
        // The opened database is stored before the callbacks run, so they see it already set.
        MagicDatabase_Impl.this.a_4 = database;
        MagicDatabase_Impl.this.i(database);
        List<j_2.b> callbacks = MagicDatabase_Impl.this.h;
        if (callbacks != null) {
          int size = callbacks.size();
          for (int index = 0; index < size; index++) {
            MagicDatabase_Impl.this.h.get(index).a(database);
          }
        }

      }

      @Override
      public void e(l.a0.a.b database) {
      }

      @Override
      public void f(l.a0.a.b database) {
        l.y.s.b.a(database);
      }

      @Override
      public k_2.b g(l.a0.a.b database) {
        HashMap<String, l.y.s.c_2.a> _columnsMagicItem = new HashMap<>(5);
        _columnsMagicItem.put("id", new l.y.s.c_2.a("id", "TEXT", true, 1, null, 1));
        _columnsMagicItem.put("title", new l.y.s.c_2.a("title", "TEXT", true, 0, null, 1));
        _columnsMagicItem.put("description", new l.y.s.c_2.a("description", "TEXT", true, 0, null, 1));
        _columnsMagicItem.put("price", new l.y.s.c_2.a("price", "INTEGER", true, 0, null, 1));
        _columnsMagicItem.put("image", new l.y.s.c_2.a("image", "TEXT", true, 0, null, 1));
        HashSet<l.y.s.c_2.b> _foreignKeysMagicItem = new HashSet<>(0);
        HashSet<l.y.s.c_2.d> _indicesMagicItem = new HashSet<>(0);
        l.y.s.c_2 _infoMagicItem = new l.y.s.c_2("MagicItem", _columnsMagicItem, _foreignKeysMagicItem, _indicesMagicItem);
        l.y.s.c_2 _existingMagicItem = l.y.s.c_2.a(database, "MagicItem");
        if (!_infoMagicItem.equals(_existingMagicItem)) {
          return new k_2.b(false, "MagicItem(com.solrito.lawofattraction.model.MagicItem).\n Expected:\n" + _infoMagicItem + "\n Found:\n" + _existingMagicItem);
        } else {
          return new k_2.b(true, null);
        }
      }
    }, "2bf41901572127042b6183c68684da2a", "7f49471ddde9e5717fdf877c76ddcfa4");

    Context context = config.b;
    String name = config.c;
    if (context == null)
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    l.a0.a.c_2.b configuration = new l.a0.a.c_2.b(context, name, _openCallback);
    return config.a.a(configuration);
  }


  @Override
  public i e() {
    // Only the MagicItem table is listed, with no shadow tables or views.
    HashMap<String, String> shadowTablesMap = new HashMap<>(0);
    HashMap<String, java.util.Set<String>> viewTables = new HashMap<>(0);
    return new i(this, shadowTablesMap, viewTables, "MagicItem");
  }

  @Override
  public MagicItemDao getMagicItemDao() {
    // Double-checked locking. The volatile field makes the unlocked read see a fully built DAO,
    // and at most one DAO is created per database.
    if (this.magicItemDao != null)
      return this.magicItemDao;
    synchronized(this) {
      if (this.magicItemDao == null) {
        this.magicItemDao = new MagicItemDaoImpl(this);
      }
      return this.magicItemDao;
    }
  }

}
