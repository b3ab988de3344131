/*
 * Supplies the activity's default ViewModel factory to ViewModelLazy as a no-argument Kotlin
 * function. The factory is only fetched when the lazy model is first needed, and super(0) gives
 * the arity.
 */
package com.solrito.lawofattraction.ui.affirmation.recorder;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
