package com.solrito.lawofattraction.ui.video.list;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.media.ApiClient;

import javax.inject.Inject;

public final class VideoListViewModel extends ViewModel {

    public FragmentManager fragmentManager;
    public final ApiClient myAPI;
    public final Context context;
    /**
     * Starts true; cleared while a page loads and once the last page has arrived.
     */
    public boolean hasMorePages;
    public final MutableLiveData<Integer> currentPage;

    @Inject
    public VideoListViewModel(ApiClient myAPI, Context context) {
        this.myAPI = myAPI;
        this.context = context;
        hasMorePages = true;
        new MutableLiveData<>();
        currentPage = new MutableLiveData<>(Integer.valueOf(1));
    }

    /**
     * Moves to the next page, which triggers its load. A null page stays null, and once
     * hasMorePages is false the page number no longer changes.
     */
    public final void fetchNextPage() {
        if (hasMorePages) {
            // No further page is asked for until this one has arrived; the list screen sets the
            // flag again from the page it gets.
            hasMorePages = false;
            Integer page = currentPage.getValue();
            currentPage.setValue(page != null ? Integer.valueOf(page.intValue() + 1) : null);
        }
    }
}
