/*
 * Supplies the activity's ViewModelStore to ViewModelLazy, so DetailViewModel lives in the store
 * that survives configuration changes.
 */
package com.solrito.lawofattraction.ui.book.details;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

import s.p.a.a;
import s.p.b.j_2;
import s.p.b.k_2;

public final class ViewModelStoreProvider extends k_2 implements a<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        // The store is read from the activity on each call rather than cached.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        j_2.d(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
