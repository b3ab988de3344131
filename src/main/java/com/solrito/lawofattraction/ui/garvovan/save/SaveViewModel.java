/*
 * Carries the injected PictureQuoteDB for the saved-pictures screen, where SaveActivity hands this
 * view model to SavedPictureAdapter.
 */
package com.solrito.lawofattraction.ui.garvovan.save;

import android.content.Context;

import com.solrito.lawofattraction.db.PictureQuoteDB;

import javax.inject.Inject;


import s.p.b.j_2;
import androidx.lifecycle.ViewModel;

public final class SaveViewModel extends ViewModel {

    /**
     * Fixed at construction; the only state this view model holds.
     */
    public final PictureQuoteDB database;

    @Inject
    public SaveViewModel(final Context context,
                         final PictureQuoteDB pictureQuoteDB) {
        super();
        j_2.e(context, "context");
        j_2.e(pictureQuoteDB, "pictureQuoteDB");
        this.database = pictureQuoteDB;
    }
}
