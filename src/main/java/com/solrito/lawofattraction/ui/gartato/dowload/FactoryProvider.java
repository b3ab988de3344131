/*
 * Gives a lazy view model holder the activity's default ViewModelProvider factory, fetched anew
 * from the activity on each invoke rather than cached.
 */
package com.solrito.lawofattraction.ui.gartato.dowload;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {

    public final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public FactoryProvider(ComponentActivity activity) {
        // Zero is this no-argument function's arity.
        super(0);
        this.activity = activity;
    }

}
