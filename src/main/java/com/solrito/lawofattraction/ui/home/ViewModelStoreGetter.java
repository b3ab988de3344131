/*
 * Returns the activity's ViewModelStore each time it is invoked. ViewModelLazy calls it on first
 * access, so the view model is kept in, and shared through, that store.
 */
package com.solrito.lawofattraction.ui.home;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final ComponentActivity activity;
}
