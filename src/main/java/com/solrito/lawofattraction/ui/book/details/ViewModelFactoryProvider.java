package com.solrito.lawofattraction.ui.book.details;

import androidx.activity.ComponentActivity;

import l.s.o0;

import s.p.a.a;
import s.p.b.k_2;

/**
 * Supplies the activity's default view-model factory, read from the activity each time invoke is
 * called.
 */
public final class ViewModelFactoryProvider extends k_2 implements a<o0.b> {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public o0.b invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
