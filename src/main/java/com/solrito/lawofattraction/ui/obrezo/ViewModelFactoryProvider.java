package com.solrito.lawofattraction.ui.obrezo;

import androidx.activity.ComponentActivity;

import l.s.o0;

import s.p.a.a;
import s.p.b.k_2;

/**
 * Returns the activity's default view model factory each time it is invoked.
 */
public final class ViewModelFactoryProvider extends k_2 implements a<o0.b> {
  public final ComponentActivity activity;

  @Override
  public o0.b invoke() {
    return this.activity.getDefaultViewModelProviderFactory();
  }
  public ViewModelFactoryProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }
}
