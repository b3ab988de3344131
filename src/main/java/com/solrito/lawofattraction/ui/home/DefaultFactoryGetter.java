/*
 * Supplies the activity's default ViewModel factory each time it is invoked. DashBoardActivity
 * passes it to ViewModelLazy, which calls it only when first creating the view model.
 */
package com.solrito.lawofattraction.ui.home;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    @Override
    public ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public DefaultFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final ComponentActivity activity;
}
