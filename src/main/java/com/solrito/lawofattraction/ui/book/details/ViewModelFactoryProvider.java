/*
 * Supplies the activity's default ViewModelProvider factory to ViewModelLazy, which asks for it
 * only when the view model is first created.
 */
package com.solrito.lawofattraction.ui.book.details;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelProvider;

import s.p.a.a;
import s.p.b.k_2;

public final class ViewModelFactoryProvider extends k_2 implements a<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
