/*
 * Declares a Room database exposing one StoryDao through getStoryDao.
 */
package com.solrito.lawofattraction.db;

import app.database.StoryDao;

import androidx.room.RoomDatabase;

public abstract class StoryDB extends RoomDatabase {
    public abstract StoryDao getStoryDao();
}
