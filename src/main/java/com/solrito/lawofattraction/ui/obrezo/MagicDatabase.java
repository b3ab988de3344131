package com.solrito.lawofattraction.ui.obrezo;

import app.obrezo.MagicItemDao;

import l.y.j_2;

/**
 * Database of MagicItem rows. MagicDatabase_Impl supplies the DAO.
 */
public abstract class MagicDatabase extends j_2 {
  public abstract MagicItemDao getMagicItemDao();
}
