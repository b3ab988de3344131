/*
 * Carries the injected affirmation database helper that SubjectListActivity queries, plus a
 * reference to that activity, which it sets in onCreate.
 */
package com.solrito.lawofattraction.ui.affirmation.text.subject;

import androidx.lifecycle.ViewModel;

import app.database.AffDatabaseHelper;

import javax.inject.Inject;

public final class SubjectListViewModel extends ViewModel {
    public SubjectListActivity activity;
    public final AffDatabaseHelper affSQLHelper;

    @Inject
    public SubjectListViewModel(AffDatabaseHelper affSQLHelper) {
        this.affSQLHelper = affSQLHelper;
    }
}
