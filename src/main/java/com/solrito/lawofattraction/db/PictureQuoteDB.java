package com.solrito.lawofattraction.db;

import app.database.PictureQuoteDao;

import l.y.j_2;

/**
 * Declares the DAO accessor; the implementation returns one shared DAO per database instance.
 */
public abstract class PictureQuoteDB extends j_2 {
    public abstract PictureQuoteDao getPictureQuoteDao();
}
