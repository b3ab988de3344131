/*
 * Lists recordings stored in the local database. onCreate binds the layout to the view model and
 * attaches a linear RecyclerView whose adapter is built around that model. It then observes a Room
 * LiveData over the recorderitem table, and the observer passes each update to the adapter. The
 * view model also receives this activity, which it uses to reach the recycler and, later, the
 * player view. A banner ad is added last.
 */
package com.solrito.lawofattraction.ui.affirmation.myrecord;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import app.affirmation.myrecord.MyRecordedAdapter;
import app.affirmation.myrecord.RecordedListObserver;
import app.base.BaseContentActivity;
import app.binding.MyRecordedBinding;
import app.database.RecorderDaoImpl;
import app.database.RecorderListCallable;

import com.solrito.lawofattraction.R;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class MyRecordedActivity extends BaseContentActivity {
    public HashMap viewCache;
    public final Lazy viewModelLazy;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must run first, because the recycler lookup and the LiveData observer below both go
        // through model.activity.
        getViewModel().activity = this;
        MyRecordedBinding binding = (MyRecordedBinding) DataBindingUtil.setContentView(this, R.layout.activity_my_recorded);
        binding.setViewModel(getViewModel());
        RecyclerView recycleView = (RecyclerView) _$_findCachedViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) _$_findCachedViewById(R.id.recycleView)).setHasFixedSize(true);
        MyRecordedViewModel model = getViewModel();
        MyRecordedAdapter adapter = new MyRecordedAdapter(model);
        RecyclerView modelRecycleView = (RecyclerView) model.activity._$_findCachedViewById(R.id.recycleView);
        modelRecycleView.setAdapter(adapter);
        // Observe all recorded items from the database
        RecorderDaoImpl recorderDao = (RecorderDaoImpl) model.recorderDatabase.recorderDao();
        // Takes zero bind arguments, since the SQL has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from recorderitem", 0);
        // The invalidation tracker re-runs the callable whenever the recorderitem table changes,
        // so new or deleted recordings reach the list without a manual refresh; false means the
        // query is not wrapped in a transaction.
        LiveData data = recorderDao.__db.getInvalidationTracker().createLiveData(new String[]{"recorderitem"}, false,
                new RecorderListCallable(recorderDao, query));
        // Observation is tied to this activity's lifecycle, so updates stop once it is destroyed.
        data.observe(model.activity, new RecordedListObserver<>(adapter));
        LinearLayout adView = (LinearLayout) _$_findCachedViewById(R.id.adView);
        addBannerAds(adView);
    }

    public MyRecordedActivity() {
        super(R.layout.activity_my_recorded);
        DefaultFactoryGetter factoryProducer = new DefaultFactoryGetter(this);
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MyRecordedViewModel.class),
                new ViewModelStoreGetter(this), factoryProducer);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final MyRecordedViewModel getViewModel() {
        return (MyRecordedViewModel) viewModelLazy.getValue();
    }
}
