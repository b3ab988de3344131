/*
 * Holds the reader's display settings as three LiveData objects. Each is created lazily and seeded
 * once from AppPreferences on first access: font size defaults to 15, background style to 0, and
 * font name to Verdana.
 */
package com.solrito.lawofattraction.ui.book.details;

import app.media.AppPreferences;

import javax.inject.Inject;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.LazyKt;

import kotlin.Lazy;
import s.p.b.k_2;

public final class DetailViewModel extends ViewModel {
    public final AppPreferences settings;
    public final Lazy fontSizeLazy;
    public final Lazy themeLazy;
    public final Lazy fontNameLazy;

    @Inject
    public DetailViewModel(AppPreferences mySetting) {
        super();
        this.settings = mySetting;
        // Provider kind 1 reads the font size and kind 0 the background. These kinds belong to
        // SettingLiveDataProvider and are the reverse of PreferenceObserver's kinds.
        this.fontSizeLazy = LazyKt.lazy(new SettingLiveDataProvider(1, this));
        this.themeLazy = LazyKt.lazy(new SettingLiveDataProvider(0, this));
        final class FontNameLiveDataProvider extends k_2 implements s.p.a.a<MutableLiveData<String>> {
            @Override
            public MutableLiveData<String> invoke() {
                MutableLiveData<String> liveData = new MutableLiveData<>();
                AppPreferences preferences = DetailViewModel.this.settings;
                liveData.setValue(preferences.prefs.getString(preferences.fontStyleKey, "Verdana"));
                return liveData;
            }

            FontNameLiveDataProvider() {
                super(0);
            }
        }
        this.fontNameLazy = LazyKt.lazy(new FontNameLiveDataProvider());
        new MutableLiveData<>();
    }

    /**
     * Each getter forces its lazy, so the preference is read only on the first call and the same
     * LiveData is returned afterwards.
     */
    public final MutableLiveData<Integer> getFontSizeLiveData() {
        return (MutableLiveData) this.fontSizeLazy.getValue();
    }

    public final MutableLiveData<Integer> getThemeLiveData() {
        return (MutableLiveData) this.themeLazy.getValue();
    }

    public final MutableLiveData<String> getFontNameLiveData() {
        return (MutableLiveData) this.fontNameLazy.getValue();
    }
}
