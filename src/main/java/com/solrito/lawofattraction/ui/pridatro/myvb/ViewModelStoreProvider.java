/*
 * Supplies an activity's ViewModelStore on demand to ViewModelLazy, so the lazily built
 * VbDetailViewModel is kept in, and reused from, that activity's store across configuration
 * changes.
 */
package com.solrito.lawofattraction.ui.pridatro.myvb;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

import s.p.a.a;
import s.p.b.k_2;

public final class ViewModelStoreProvider extends k_2 implements a<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
