/*
 * A no-argument function object that returns the given activity's default view model factory.
 * SubjectListActivity passes one to ViewModelLazy, which calls it only when the view model is
 * first created.
 */
package com.solrito.lawofattraction.ui.affirmation.text.subject;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's default view model factory to the lazy view model.
public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public DefaultFactoryProvider(ComponentActivity activity) {
        // The arity of 0 matches the no-argument invoke of Function0.
        super(0);
        this.activity = activity;
    }
}
