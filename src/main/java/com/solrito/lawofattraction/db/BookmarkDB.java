/*
 * Room database that exposes one DAO, bookDao.
 */
package com.solrito.lawofattraction.db;

import androidx.room.RoomDatabase;

import app.database.BookDao;

public abstract class BookmarkDB extends RoomDatabase {
  public abstract BookDao bookDao();
}
