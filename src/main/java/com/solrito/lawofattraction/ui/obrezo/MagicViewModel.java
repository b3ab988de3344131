/*
 * Holds the MagicDatabase and the AdManager that ObreZoActivity, its adapter and its dialogs read
 * through the view model. Both arrive through the injected constructor and stay in final fields
 * for the view model's lifetime, which outlasts activity recreation.
 */
package com.solrito.lawofattraction.ui.obrezo;

import app.media.AdManager;

import javax.inject.Inject;

import androidx.lifecycle.ViewModel;

import s.p.b.j_2;

/**
 * Injected with the database and AdManager, which ObreZoActivity reads directly.
 */
public final class MagicViewModel extends ViewModel {
  public final MagicDatabase magicDatabase;
  public final AdManager myUtils;

  @Inject
  public MagicViewModel(MagicDatabase magicDB, AdManager myUtils) {
    super();
    j_2.e(magicDB, "magicDB");
    j_2.e(myUtils, "myUtils");
    this.magicDatabase = magicDB;
    this.myUtils = myUtils;
  }
}
