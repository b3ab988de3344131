/*
 * Room database that exposes two DAOs, rowDao and folderDao.
 */
package com.solrito.lawofattraction.db;

import androidx.room.RoomDatabase;

import app.database.AffDao;
import app.database.Dao;

public abstract class IxteTixDB extends RoomDatabase {
  public abstract AffDao rowDao();
  public abstract Dao folderDao();
}
