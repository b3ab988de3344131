/*
 * Supplies a ViewModelLazy with the activity's default view-model factory, read only when the lazy
 * first has to create a view model; super(0) records the zero-argument arity that Function0 needs.
 */
package com.solrito.lawofattraction.ui.affirmation.audio.details;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public DefaultFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
