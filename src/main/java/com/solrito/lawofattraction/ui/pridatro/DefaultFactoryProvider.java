package com.solrito.lawofattraction.ui.pridatro;

import androidx.activity.ComponentActivity;

import l.s.o0;

import s.p.a.a;
import s.p.b.k_2;

/**
 * Supplies the activity's default ViewModel factory to the view model holder in
 * PridaTroActivity.
 */
public final class DefaultFactoryProvider extends k_2 implements a<o0.b> {
   public final ComponentActivity $activity;

   public o0.b invoke() {
      o0.b factory = this.$activity.getDefaultViewModelProviderFactory();
      return factory;
   }

   public DefaultFactoryProvider(ComponentActivity activity) {
      super(0);
      this.$activity = activity;
   }
}
