/*
 * Lists the affirmations of one category passed in the launching intent as "item". onCreate gets
 * the lazily created SubjectListViewModel and gives it a reference to this activity. It then
 * queries the affirmation table through the view model's database helper for rows with the
 * category's id and hands them, in reverse read order, to a SubjectAdapter on the recycler view.
 * The screen also shows a banner ad and preloads an interstitial ad. View lookups go through an
 * id-to-view cache map.
 */
package com.solrito.lawofattraction.ui.affirmation.text.subject;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.affirmation.text.subject.SubjectAdapter;
import app.base.BaseContentActivity;
import app.media.AdManager;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.AffCatItem;
import com.solrito.lawofattraction.model.AffSubItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

public final class SubjectListActivity extends BaseContentActivity {
    public HashMap _$_findViewCache;
    /**
     * Built in the constructor but resolved only on the first getValue in onCreate, after the
     * activity is attached, which getViewModelStore requires.
     */
    public final Lazy viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        SubjectListViewModel model = (SubjectListViewModel) viewModel.getValue();
        // Must be set before the item block, which reads the recycler view back through
        // subjectModel.activity.
        model.activity = this;
        RecyclerView recycleView = (RecyclerView) _$_findCachedViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) _$_findCachedViewById(R.id.recycleView)).setHasFixedSize(true);
        AffCatItem item = (AffCatItem) getIntent().getParcelableExtra("item");
        if (item != null) {
            setTitle(item.getTitle());
            SubjectListViewModel subjectModel = (SubjectListViewModel) viewModel.getValue();
            int id = item.getId();
            SubjectAdapter adapter = new SubjectAdapter(subjectModel);
            SubjectListActivity activity = subjectModel.activity;
            RecyclerView activityRecycleView = (RecyclerView) activity._$_findCachedViewById(R.id.recycleView);
            activityRecycleView.setAdapter(adapter);
            List<AffSubItem> subs = new ArrayList<>();
            SQLiteDatabase readableDatabase = subjectModel.affSQLHelper.getReadableDatabase();
            // The id is bound as a query argument, so category 7 becomes the string "7" in the
            // where clause.
            Cursor cursor = readableDatabase.rawQuery("select * from affirmation where catid = ?",
                    new String[]{String.valueOf(id)});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Columns 0, 2 and 3 of each row, plus an empty string, go to AffSubItem;
                    // column 1 is not read.
                    subs.add(new AffSubItem(cursor.getInt(0), cursor.getString(2), cursor.getString(3), ""));
                } while (cursor.moveToNext());
            }
            // The cursor is closed before the database that produced it.
            cursor.close();
            readableDatabase.close();
            // asReversed gives a reversed view, so rows read as A, B, C appear as C, B, A.
            // notifyDataSetChanged makes the already attached adapter redraw with them.
            adapter.items = CollectionsKt.asReversed(subs);
            adapter.notifyDataSetChanged();
        }
        AdManager myUtils = getMyUtils();
        LinearLayout adView = (LinearLayout) _$_findCachedViewById(R.id.adView);
        myUtils.loadBannerAd(this, adView);
        getMyUtils().loadInterstitialAd();
    }

    public SubjectListActivity() {
        super(R.layout.activity_subject_list);
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        // ViewModelLazy calls the store and factory providers only on first access, so building
        // them here, before onCreate, does not yet touch the activity's store.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SubjectListViewModel.class),
                new StoreProvider(this), factoryProducer);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        // The same caching rule as in the other screens applies: a null result is stored but
        // looked up again on the next call.
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }
}
