/*
 * Declares a Room database exposing one GartatoDao through getGartatoDao.
 */
package com.solrito.lawofattraction.db;

import app.database.GartatoDao;

import androidx.room.RoomDatabase;

public abstract class GartatoSavedDB extends RoomDatabase {
    public abstract GartatoDao getGartatoDao();
}
