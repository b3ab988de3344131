/*
 * Room database for gratitude entries, exposing one DAO for the GratitudeItem table.
 */
package com.solrito.lawofattraction.ui.gratitude;

import app.gratitude.GratitudeDao;

import androidx.room.RoomDatabase;

public abstract class GratitudeDatabase extends RoomDatabase {
    public abstract GratitudeDao getItemDao();
}
