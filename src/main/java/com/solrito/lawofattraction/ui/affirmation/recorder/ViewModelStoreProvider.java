/*
 * Supplies the activity's ViewModelStore to ViewModelLazy as a no-argument Kotlin function, so the
 * lazily created model is kept in that activity's store. It is only called on first access.
 */
package com.solrito.lawofattraction.ui.affirmation.recorder;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }
}
