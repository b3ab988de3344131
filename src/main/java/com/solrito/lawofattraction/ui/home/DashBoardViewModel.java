/*
 * Backs the dashboard. It keeps an API client and a set of Rx subscriptions that are disposed when
 * the view model is cleared. It opens an affirmation screen by matching the chosen label against
 * string resources.
 */
package com.solrito.lawofattraction.ui.home;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.media.ApiClient;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.affirmation.audio.list.AffAudioActivity;
import com.solrito.lawofattraction.ui.affirmation.myrecord.MyRecordedActivity;
import com.solrito.lawofattraction.ui.affirmation.text.catlist.AffCategoryActivity;

import j.a.s1;

import javax.inject.Inject;

import kotlin.Pair;

import org.jetbrains.anko.AnkoLogger;
import org.jetbrains.anko.internals.AnkoInternals;

import io.reactivex.disposables.CompositeDisposable;

public final class DashBoardViewModel extends ViewModel implements AnkoLogger {

    public final ApiClient api;

    public final CompositeDisposable disposables;

    @Inject
    public DashBoardViewModel(ApiClient myAPI, Context context) {
        this.api = myAPI;
        this.disposables = new CompositeDisposable();
    }


    @Override
    public String getLoggerTag() {
        return s1.b(this);
    }

    @Override
    public void onCleared() {
        // Disposing cancels every subscription added so far, and the CompositeDisposable also
        // disposes anything added afterwards.
        disposables.dispose();
    }


    public final void navigateToAffirmation(String affName, Context context) {
        // Labels are compared with the current resource strings, and the empty Pair array means no
        // intent extras. A label matching none of the three starts nothing, and a null affName
        // throws NullPointerException from equals.
        if (affName.equals(context.getResources().getString(R.string.textAffirmation))) {
            AnkoInternals.internalStartActivity(context, AffCategoryActivity.class, new Pair[0]);
        } else if (affName.equals(context.getResources().getString(R.string.Audio_aff))) {
            AnkoInternals.internalStartActivity(context, AffAudioActivity.class, new Pair[0]);
        } else if (affName.equals(context.getResources().getString(R.string.myrecorded))) {
            AnkoInternals.internalStartActivity(context, MyRecordedActivity.class, new Pair[0]);
        }
    }
}
