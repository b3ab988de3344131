/*
 * Supplies an activity's default ViewModel factory on demand; VBDetailActivity passes it to
 * ViewModelLazy, which calls invoke only when the ViewModel is first requested.
 */
package com.solrito.lawofattraction.ui.pridatro.myvb;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelProvider;

import s.p.a.a;
import s.p.b.k_2;

public final class ViewModelFactoryProvider extends k_2 implements a<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    public ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
