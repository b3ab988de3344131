/*
 * Declares a Room database exposing one PridaTroDao through getPridaTroDao.
 */
package com.solrito.lawofattraction.db;

import app.database.PridaTroDao;

import androidx.room.RoomDatabase;

public abstract class PridaTroDB extends RoomDatabase {
    public abstract PridaTroDao getPridaTroDao();
}
