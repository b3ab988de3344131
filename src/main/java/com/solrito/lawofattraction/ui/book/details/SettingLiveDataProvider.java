/*
 * Builds the integer LiveData for one display setting when DetailViewModel's lazy first asks for
 * it, seeding it from AppPreferences.
 */
package com.solrito.lawofattraction.ui.book.details;

import app.media.AppPreferences;

import androidx.lifecycle.MutableLiveData;

import s.p.a.a;
import s.p.b.k_2;

public final class SettingLiveDataProvider extends k_2 implements a<MutableLiveData<Integer>> {
    public final int kind;
    public final Object viewModel;

    public SettingLiveDataProvider(int kind, Object viewModel) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final MutableLiveData<Integer> invoke() {
        // Kind 0 reads the background style with default 0, and kind 1 reads the font size with
        // default 15. For example, an unset font size yields LiveData holding 15.
        switch (this.kind) {
            case 0: {
                MutableLiveData<Integer> liveData = new MutableLiveData<>();
                AppPreferences settings = ((DetailViewModel) this.viewModel).settings;
                liveData.setValue(settings.prefs.getInt(settings.bgStyleKey, 0));
                return liveData;
            }
            case 1: {
                MutableLiveData<Integer> liveData = new MutableLiveData<>();
                AppPreferences settings = ((DetailViewModel) this.viewModel).settings;
                liveData.setValue(settings.prefs.getInt(settings.fontSizeKey, 15));
                return liveData;
            }
            default:
                // Other kinds throw a NullPointerException.
                throw null;
        }
    }
}
