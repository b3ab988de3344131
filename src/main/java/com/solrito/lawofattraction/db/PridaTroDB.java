package com.solrito.lawofattraction.db;

import app.database.PridaTroDao;

import l.y.j_2;

/**
 * Declares the DAO accessor; subclasses supply the instance.
 */
public abstract class PridaTroDB extends j_2 {
    public abstract PridaTroDao getPridaTroDao();
}
