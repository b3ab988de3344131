/*
 * Shows the saved picture quotes in a three-column grid and keeps it current: a Room LiveData over
 * the picturequote table is observed with ListObserver, which swaps the whole list into
 * SavedPictureAdapter on every change. The adapter is built with SaveViewModel, which the two
 * small provider classes let ViewModelLazy obtain from this activity's ViewModelStore and default
 * factory. A banner ad is added under the grid.
 */
package com.solrito.lawofattraction.ui.garvovan.save;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseContentActivity;
import app.database.PictureQuoteDaoImpl;
import app.database.PictureQuoteListCallable;
import app.garvovan.save.SavedPictureAdapter;

import com.solrito.lawofattraction.R;

import java.util.HashMap;
import java.util.List;


import s.p.a.a;
import s.p.b.j_2;
import s.p.b.k_2;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.room.RoomSQLiteQuery;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class SaveActivity extends BaseContentActivity {
    /**
     * The SaveViewModel is created on first getValue and kept in the activity's ViewModelStore, so
     * a recreated activity gets the same instance back.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SaveViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));
    /**
     * Lazily created map from view id to found view, filled by _$_findCachedViewById.
     */
    public HashMap cachedViews;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        final SavedPictureAdapter adapter = new SavedPictureAdapter((SaveViewModel) this.viewModel.getValue());
        RecyclerView recycleView = (RecyclerView) _$_findCachedViewById(R.id.recycleView);
        j_2.d(recycleView, "recycleView");
        recycleView.setAdapter(adapter);
        RecyclerView recycleView2 = (RecyclerView) _$_findCachedViewById(R.id.recycleView);
        j_2.d(recycleView2, "recycleView");
        // Three columns per row; setHasFixedSize below tells RecyclerView that item changes do not
        // alter the grid's own size.
        recycleView2.setLayoutManager(new GridLayoutManager(this, 3));
        ((RecyclerView) _$_findCachedViewById(R.id.recycleView)).setHasFixedSize(true);
        PictureQuoteDaoImpl pictureQuoteDao = (PictureQuoteDaoImpl) getPictureQuoteDB().getPictureQuoteDao();
        // The query has no bind arguments, hence a count of 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from picturequote", 0);
        final ListObserver listObserver = new ListObserver(adapter);
        // The LiveData re-runs the query whenever the invalidation tracker reports a write to
        // picturequote, and the observer is tied to this activity's lifecycle, so updates stop
        // when it is destroyed.
        pictureQuoteDao.__db.getInvalidationTracker().createLiveData(new String[]{"picturequote"}, false, new PictureQuoteListCallable(pictureQuoteDao, query)).observe(this, listObserver);
        setTitle("Picture Saved ");
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.adView);
        j_2.d(linearLayout, "adView");
        addBannerAds(linearLayout);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i2) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        // A view id that findViewById cannot resolve is stored as null, so every later call for it
        // misses the cache and searches again.
        View view = (View) this.cachedViews.get(i2);
        if (view == null) {
            view = findViewById(i2);
            this.cachedViews.put(i2, view);
        }
        return view;
    }

    public SaveActivity() {
        super(R.layout.activity_save);
    }

    /**
     * Supplies the activity's default factory to ViewModelLazy when the view model is first
     * needed.
     */
    public static final class DefaultFactoryProvider extends k_2 implements a<ViewModelProvider.Factory> {
        public final ComponentActivity activity;

        public DefaultFactoryProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public ViewModelProvider.Factory invoke() {
            return this.activity.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Supplies the activity's ViewModelStore, which holds the view model across configuration
     * changes.
     */
    public static final class ViewModelStoreProvider extends k_2 implements a<ViewModelStore> {
        public final ComponentActivity activity;

        public ViewModelStoreProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public ViewModelStore invoke() {
            ViewModelStore viewModelStore = this.activity.getViewModelStore();
            j_2.d(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    public static final class ListObserver<T> implements Observer {
        public final SavedPictureAdapter adapter;

        @Override
        public void onChanged(Object obj) {
            // Each emission is the full table, so the adapter's list is replaced rather than
            // appended to, and notifyDataSetChanged redraws every cell.
            List list = (List) obj;
            SavedPictureAdapter savedPictureAdapter = this.adapter;
            j_2.d(list, "it");
            savedPictureAdapter.items = list;
            savedPictureAdapter.notifyDataSetChanged();
        }

        public ListObserver(SavedPictureAdapter savedPictureAdapter) {
            this.adapter = savedPictureAdapter;
        }
    }
}
