/*
 * Gives a ViewModelLazy the activity's ViewModelStore when first asked, so the recorded-list
 * screen reuses a stored MyRecordedViewModel after recreation instead of creating a new one.
 */
package com.solrito.lawofattraction.ui.affirmation.myrecord;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
