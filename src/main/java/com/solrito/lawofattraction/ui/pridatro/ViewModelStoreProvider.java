/*
 * Supplies the activity's ViewModelStore to the ViewModelLazy in PridaTroActivity, so the view
 * model is kept in and reused from that store. The store is read fresh on each invoke call.
 */
package com.solrito.lawofattraction.ui.pridatro;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

import s.p.a.a;
import s.p.b.j_2;
import s.p.b.k_2;

public final class ViewModelStoreProvider extends k_2 implements a<ViewModelStore> {
   public final ComponentActivity activity;

   public ViewModelStore invoke() {
      ViewModelStore viewModelStore = this.activity.getViewModelStore();
      j_2.d(viewModelStore, "viewModelStore");
      return viewModelStore;
   }

   public ViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }
}
