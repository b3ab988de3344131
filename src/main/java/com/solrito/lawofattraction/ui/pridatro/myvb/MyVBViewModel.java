/*
 * Holds the database for the saved-boards list screen, plus that screen's activity, which is
 * assigned after construction instead of being injected.
 */
package com.solrito.lawofattraction.ui.pridatro.myvb;

import com.solrito.lawofattraction.db.PridaTroDB;

import javax.inject.Inject;

import androidx.lifecycle.ViewModel;

public final class MyVBViewModel extends ViewModel {
    public final PridaTroDB pridaTroDB;

    public MyVBActivity activity;

    @Inject
    public MyVBViewModel(PridaTroDB pridaTroDB) {
        this.pridaTroDB = pridaTroDB;
    }

    public final MyVBActivity getActivity() {
        return activity;
    }
}
