package com.solrito.lawofattraction.db;

import app.database.GartatoDao;

import l.y.j_2;

/**
 * Declares the DAO accessor; the implementation returns one shared DAO per database instance.
 */
public abstract class GartatoSavedDB extends j_2 {
    public abstract GartatoDao getGartatoDao();
}
