/*
 * A no-argument function object that returns the activity's ViewModelStore. The lazy view model
 * keeps its instance in that store, so later lookups get the same SubjectListViewModel while the
 * store holds it.
 */
package com.solrito.lawofattraction.ui.affirmation.text.subject;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's view model store to the lazy view model.
public final class StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        return viewModelStore;
    }

    public StoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
