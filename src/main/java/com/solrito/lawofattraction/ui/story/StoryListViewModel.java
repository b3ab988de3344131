package com.solrito.lawofattraction.ui.story;

import app.media.AdManager;
import app.media.ApiClient;

import javax.inject.Inject;

import l.s.c0;
import l.s.m0;

import s.p.b.j_2;

public final class StoryListViewModel extends m0 {

    public final c0<Integer> currentPage;
    public boolean canLoadMore;
    public final ApiClient api;
    public final AdManager utils;

    @Inject
    public StoryListViewModel(final ApiClient myAPI, final AdManager myUtils) {
        super();
        j_2.e(myAPI, "myAPI");
        j_2.e(myUtils, "myUtils");
        api = myAPI;
        this.utils = myUtils;
        this.currentPage = new c0<>(1);
        this.canLoadMore = true;
    }
}
