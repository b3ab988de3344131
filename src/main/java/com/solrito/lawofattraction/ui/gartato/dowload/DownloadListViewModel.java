package com.solrito.lawofattraction.ui.gartato.dowload;

import androidx.lifecycle.ViewModel;

import com.solrito.lawofattraction.db.GartatoSavedDB;

import javax.inject.Inject;

/**
 * Gives the download list screen access to the saved gartato database.
 */
public final class DownloadListViewModel extends ViewModel {

    public final GartatoSavedDB db;

    @Inject
    public DownloadListViewModel(GartatoSavedDB db) {
        this.db = db;
    }

}
