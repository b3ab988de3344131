/*
 * Returns the activity's ViewModelStore when invoked; ViewModelLazy in ObreZoActivity calls it on
 * first access, so the store is read after the activity is created rather than in its constructor.
 */
package com.solrito.lawofattraction.ui.obrezo;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

import s.p.a.a;
import s.p.b.j_2;
import s.p.b.k_2;

public final class ViewModelStoreProvider extends k_2 implements a<ViewModelStore> {
  public final ComponentActivity activity;

  @Override
  public ViewModelStore invoke() {
    // The store belongs to the activity and is kept across recreation, which lets the same
    // MagicViewModel be handed back to the next instance.
    ViewModelStore store = this.activity.getViewModelStore();
    j_2.d(store, "viewModelStore");
    return store;
  }
  public ViewModelStoreProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }
}
