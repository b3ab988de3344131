/*
 * Room database that exposes one DAO, audioBookDao.
 */
package com.solrito.lawofattraction.db;

import androidx.room.RoomDatabase;

import app.database.AudioBookDao;

public abstract class AudioBookDB extends RoomDatabase {
  public abstract AudioBookDao audioBookDao();
}
