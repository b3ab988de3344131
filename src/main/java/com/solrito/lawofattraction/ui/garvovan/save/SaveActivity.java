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

import l.s.d0;
import l.s.n0;
import l.s.o0;
import l.s.p0;
import l.y.l_2;

import s.p.a.a;
import s.p.b.j_2;
import s.p.b.k_2;
import s.p.b.n_2;

public final class SaveActivity extends BaseContentActivity {
    public final s.c_2 viewModel$delegate = new n0(n_2.a(SaveViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));
    public HashMap cachedViews;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        final SavedPictureAdapter adapter$lawofattraction_productionRelease = new SavedPictureAdapter((SaveViewModel) this.viewModel$delegate.getValue());
        RecyclerView recycleView = (RecyclerView) _$_findCachedViewById(R.id.recycleView);
        j_2.d(recycleView, "recycleView");
        recycleView.setAdapter(adapter$lawofattraction_productionRelease);
        RecyclerView recycleView2 = (RecyclerView) _$_findCachedViewById(R.id.recycleView);
        j_2.d(recycleView2, "recycleView");
        recycleView2.setLayoutManager(new GridLayoutManager(this, 3));
        ((RecyclerView) _$_findCachedViewById(R.id.recycleView)).setHasFixedSize(true);
        PictureQuoteDaoImpl pictureQuoteDao = (PictureQuoteDaoImpl) getPictureQuoteDB().getPictureQuoteDao();
        l_2 query = l_2.h("select * from picturequote", 0);
        final ListObserver listObserver = new ListObserver(adapter$lawofattraction_productionRelease);
        pictureQuoteDao.database.e.b(new String[]{"picturequote"}, false, new PictureQuoteListCallable(pictureQuoteDao, query)).f(this, listObserver);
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

    public static final class DefaultFactoryProvider extends k_2 implements a<o0.b> {
        public final ComponentActivity activity;

        public DefaultFactoryProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public o0.b invoke() {
            return this.activity.getDefaultViewModelProviderFactory();
        }
    }

    public static final class ViewModelStoreProvider extends k_2 implements a<p0> {
        public final ComponentActivity activity;

        public ViewModelStoreProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public p0 invoke() {
            p0 viewModelStore = this.activity.getViewModelStore();
            j_2.d(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    public static final class ListObserver<T> implements d0 {
        public final SavedPictureAdapter adapter;

        @Override
        public void a(Object obj) {
            List list = (List) obj;
            SavedPictureAdapter savedPictureAdapter = this.adapter;
            j_2.d(list, "it");
            savedPictureAdapter.setPictureList(list);
        }

        public ListObserver(SavedPictureAdapter savedPictureAdapter) {
            this.adapter = savedPictureAdapter;
        }
    }
}
