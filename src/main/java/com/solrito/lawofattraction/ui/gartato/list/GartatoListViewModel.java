package com.solrito.lawofattraction.ui.gartato.list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.media.AdManager;
import app.media.ApiClient;

import javax.inject.Inject;

/**
 * State of the gartato list: the page to load (starting at 1), whether more pages may be asked
 * for, the API the pages come from, and the ad manager that fills the ad rows.
 */
public final class GartatoListViewModel extends ViewModel {

    public final ApiClient repository;
    public final AdManager myUtils;
    public final MutableLiveData<Integer> page;
    public boolean canLoadMore;

    @Inject
    public GartatoListViewModel(ApiClient repository, AdManager myUtils) {
        this.repository = repository;
        this.myUtils = myUtils;
        this.page = new MutableLiveData<>(1);
        this.canLoadMore = true;
    }
}
