/*
 * Hands a ComponentActivity's default ViewModel factory to a lazy view model holder; each invoke
 * asks the activity again rather than keeping the factory.
 */
package com.solrito.lawofattraction.ui.gartato.detail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public FactoryProvider(ComponentActivity activity) {
        // Zero is this no-argument function's arity.
        super(0);
        this.activity = activity;
    }


}
