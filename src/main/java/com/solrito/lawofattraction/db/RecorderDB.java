/*
 * Declares a Room database exposing one RecorderDao through recorderDao().
 */
package com.solrito.lawofattraction.db;

import app.database.RecorderDao;

import androidx.room.RoomDatabase;

public abstract class RecorderDB extends RoomDatabase {
    public abstract RecorderDao recorderDao();
}
