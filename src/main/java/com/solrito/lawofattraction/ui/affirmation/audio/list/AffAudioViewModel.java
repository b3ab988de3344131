/*
 * Holds the audio list screen's back-reference to its activity and the injected database helper;
 * it has no behavior of its own.
 */
package com.solrito.lawofattraction.ui.affirmation.audio.list;

import androidx.lifecycle.ViewModel;

import app.database.AffDatabaseHelper;

import javax.inject.Inject;

public final class AffAudioViewModel extends ViewModel {
    public AffAudioActivity activity;
    public final AffDatabaseHelper sqlHelper;

    @Inject
    public AffAudioViewModel(AffDatabaseHelper affSQLHelper) {
        super();
        sqlHelper = affSQLHelper;
    }
}
