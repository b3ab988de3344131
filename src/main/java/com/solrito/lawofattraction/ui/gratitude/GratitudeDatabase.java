package com.solrito.lawofattraction.ui.gratitude;

import app.gratitude.GratitudeDao;

import l.y.j_2;

/**
 * Database for gratitude items. getItemDao is its only accessor, implemented in
 * GratitudeDatabase_Impl.
 */
public abstract class GratitudeDatabase extends j_2 {
    public abstract GratitudeDao getItemDao();
}
