/*
 * Pushes each list emitted by the observed LiveData into the download adapter, replacing its items
 * wholesale and redrawing every row through notifyDataSetChanged.
 */
package com.solrito.lawofattraction.ui.gartato.dowload;

import androidx.lifecycle.Observer;

import gartato.download.GartatoDownloadAdapter;

import java.util.List;

public final class ListObserver<T> implements Observer {

    public final GartatoDownloadAdapter adapter;

    @Override
    public final void onChanged(Object it) {
        List list = (List)it;
        adapter.items = list;
        adapter.notifyDataSetChanged();
    }

    public ListObserver( GartatoDownloadAdapter adapter) {
        this.adapter= adapter;
    }
}
