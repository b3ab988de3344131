/*
 * Declares a Room database whose only accessor, getPictureQuoteDao, returns a PictureQuoteDao.
 */
package com.solrito.lawofattraction.db;

import app.database.PictureQuoteDao;

import androidx.room.RoomDatabase;

public abstract class PictureQuoteDB extends RoomDatabase {
    public abstract PictureQuoteDao getPictureQuoteDao();
}
