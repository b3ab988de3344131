package com.solrito.lawofattraction.db;

import app.database.StoryDao;

import l.y.j_2;

/**
 * Declares the DAO accessor; the implementation returns one shared DAO per database instance.
 */
public abstract class StoryDB extends j_2 {
    public abstract StoryDao getStoryDao();
}
