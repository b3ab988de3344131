/*
 * Holds the injected affirmation database helper and a category activity reference, which stays
 * null until some code assigns it.
 */
package com.solrito.lawofattraction.ui.affirmation.text.catlist;

import androidx.lifecycle.ViewModel;

import app.database.AffDatabaseHelper;

import javax.inject.Inject;

public final class AffCategoryViewModel extends ViewModel {
    public AffCategoryActivity activity;
    public final AffDatabaseHelper affSQLHelper;

    @Inject
    public AffCategoryViewModel(AffDatabaseHelper affSQLHelper) {
        this.affSQLHelper = affSQLHelper;
    }
}
