/*
 * Holds paging state for a picture list, a LiveData page number that starts at 1 and a canLoadMore
 * flag that starts true, next to the injected ApiClient and AdManager.
 */
package com.solrito.lawofattraction.ui.garvovan.list;

import app.media.AdManager;
import app.media.ApiClient;

import javax.inject.Inject;


import s.p.b.j_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PictureListModel extends ViewModel {

    public MutableLiveData<Integer> currentPage;
    public boolean canLoadMore;
    public final ApiClient api;
    public final AdManager utils;

    @Inject
    public PictureListModel(final ApiClient myAPI, final AdManager myUtils) {
        super();
        j_2.e(myAPI, "myAPI");
        j_2.e(myUtils, "myUtils");
        this.api = myAPI;
        this.utils = myUtils;
        this.currentPage = new MutableLiveData<>(1);
        this.canLoadMore = true;
    }
}
