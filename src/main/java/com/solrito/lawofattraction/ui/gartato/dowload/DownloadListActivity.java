/*
 * Shows the saved gartato items in a RecyclerView that refreshes itself from the database.
 * onCreate builds an adapter around the view model. It then observes Room LiveData created from
 * the database's invalidation tracker. Each new list reaches the adapter through ListObserver. The
 * view model comes from ViewModelLazy, using this activity's store and default factory.
 */
package com.solrito.lawofattraction.ui.gartato.dowload;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import app.base.BaseContentActivity;
import app.database.GartatoDaoImpl;
import app.database.GartatoListCallable;
import gartato.download.GartatoDownloadAdapter;

import com.solrito.lawofattraction.R;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Lists every downloaded gartato item from the saved database, with a banner ad below.
 */
public final class DownloadListActivity extends BaseContentActivity {

    public final Lazy viewModel;
    public HashMap _$_findViewCache;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        this.setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));

        // This first getValue call creates or fetches the view model.
        GartatoDownloadAdapter adapter = new GartatoDownloadAdapter((DownloadListViewModel) this.viewModel.getValue());
        RecyclerView recycleView = (RecyclerView) this._$_findCachedViewById(R.id.recycleView);
        recycleView.setAdapter(adapter);
        // This second lookup of the same id is answered from the view cache.
        RecyclerView recycleView1 = (RecyclerView) this._$_findCachedViewById(R.id.recycleView);
        recycleView1.setLayoutManager(new LinearLayoutManager(this));
        GartatoDaoImpl dao = (GartatoDaoImpl) ((DownloadListViewModel) this.viewModel.getValue()).db.getGartatoDao();
        // Zero bind arguments, since the query has no placeholders; the false passed below means
        // the query is not run inside a transaction.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from GartatoItem", 0);
        // the list is refreshed whenever the GartatoItem table changes
        dao.__db.getInvalidationTracker().createLiveData(new String[]{"GartatoItem"}, false, new GartatoListCallable(dao, query))
                .observe(this, new ListObserver<>(adapter));
        this.setTitle("Gartato Downloaded");

        LinearLayout adView = (LinearLayout) this._$_findCachedViewById(R.id.adView);
        // The base class adds the banner ad into the adView container.
        this.addBannerAds(adView);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A null from findViewById is cached but still reads back as null, so that id is looked up
        // again next time.
        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public DownloadListActivity() {
        super(R.layout.activity_download_list);
        FactoryProvider factoryProducer = new FactoryProvider(this);

        // Only wraps the providers; the view model is created on the first getValue.
        this.viewModel  =new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(DownloadListViewModel.class),new StoreProvider(this)
                ,factoryProducer);
    }
}
