/*
 * A no-argument function object that returns the activity's ViewModelStore.
 * DetailsAudioBookActivity's lazy view model keeps its single instance there.
 */
package com.solrito.lawofattraction.ui.audiobook.details;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's view model store to the lazy view model.
public final class StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    public ViewModelStore invoke() {
        return activity.getViewModelStore();
    }

    public StoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
