package com.solrito.lawofattraction.db;

import app.database.RecorderDao;

import l.y.j_2;

/**
 * Declares the DAO accessor; the implementation returns one shared DAO per database instance.
 */
public abstract class RecorderDB extends j_2 {
    public abstract RecorderDao getRecorderDao();
}
