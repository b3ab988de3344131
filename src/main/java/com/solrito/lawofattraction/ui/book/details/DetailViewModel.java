package com.solrito.lawofattraction.ui.book.details;

import app.media.AppPreferences;

import javax.inject.Inject;

import l.s.c0;
import l.s.m0;

import q.c.i0.a;

import s.c_2;
import s.p.b.k_2;

/**
 * Holds the reader settings holders, each built on first access through its lazy field.
 */
public final class DetailViewModel extends m0 {
    public final AppPreferences settings;
    public final c_2 fontSizeLazy;
    public final c_2 themeLazy;
    public final c_2 fontNameLazy;

    @Inject
    public DetailViewModel(AppPreferences mySetting) {
        super();
        this.settings = mySetting;
        // Kind 1 reads the font-size key and kind 0 the background-style key. These numbers must
        // stay in step with the switch in SettingLiveDataProvider.
        this.fontSizeLazy = a.D(new SettingLiveDataProvider(1, this));
        this.themeLazy = a.D(new SettingLiveDataProvider(0, this));
        // Declared as a local class so it can reach settings through DetailViewModel.this.
        final class FontNameLiveDataProvider extends k_2 implements s.p.a.a<c0<String>> {
            @Override
            public c0<String> invoke() {
                c0<String> liveData = new c0<>();
                AppPreferences preferences = DetailViewModel.this.settings;
                preferences.prefs.getString(preferences.fontNameKey, "Verdana");
                return liveData;
            }

            FontNameLiveDataProvider() {
                super(0);
            }
        }
        this.fontNameLazy = a.D(new FontNameLiveDataProvider());
        new c0<>();
    }

    public final c0<Integer> getThemeLiveData() {
        return (c0) this.themeLazy.getValue();
    }

    public final c0<String> getFontNameLiveData() {
        return (c0) this.fontNameLazy.getValue();
    }
}
