package com.solrito.lawofattraction.ui.pridatro.myvb;

import androidx.activity.ComponentActivity;

import l.s.p0;

import s.p.a.a;
import s.p.b.k_2;

/**
 * Returns the activity's ViewModelStore on each invoke, so the ViewModel is scoped to that
 * activity.
 */
public final class ViewModelStoreProvider extends k_2 implements a<p0> {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        p0 viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
