/*
 * Declares the Room database that hands out the MagicItemDao; MagicDatabase_Impl supplies the
 * schema and the DAO.
 */
package com.solrito.lawofattraction.ui.obrezo;

import app.obrezo.MagicItemDao;

import androidx.room.RoomDatabase;

public abstract class MagicDatabase extends RoomDatabase {
  public abstract MagicItemDao getMagicItemDao();
}
