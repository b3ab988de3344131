package com.solrito.lawofattraction.ui.pridatro;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelProvider;

import s.p.a.a;
import s.p.b.k_2;

/**
 * Supplies the activity's default ViewModel factory to the view model holder in
 * PridaTroActivity.
 */
public final class DefaultFactoryProvider extends k_2 implements a<ViewModelProvider.Factory> {
   public final ComponentActivity activity;

   public ViewModelProvider.Factory invoke() {
      return this.activity.getDefaultViewModelProviderFactory();
   }

   public DefaultFactoryProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }
}
