/*
 * Builds the LOA basics list once in onCreate from two parallel string arrays and hands it to
 * LoaListAdapter, which is given the ad manager for its ad rows. Views are looked up through a
 * per-activity map, so repeated lookups of the toolbar, the list and the ad container skip
 * findViewById.
 */
package com.solrito.lawofattraction.ui.loa.list;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseContentActivity;
import app.loa.list.LoaListAdapter;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.LoaItem;

import java.util.HashMap;

/**
 * Lists the LOA basics pages: titles and asset file names come from the loa_titles and loa_files
 * arrays (same order); a null entry before every third page after the first is an ad row, unless
 * the user has purchased.
 */
public final class LoaListActivity extends BaseContentActivity {
    public HashMap _$_findViewCache;
    public LoaListAdapter adapter;

    public LoaListActivity() {
        super(R.layout.activity_loa_list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        adapter = new LoaListAdapter(getMyUtils());
        RecyclerView recycleView = (RecyclerView) _$_findCachedViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setHasFixedSize(true);
        recycleView.setAdapter(adapter);

        String[] titles = getResources().getStringArray(R.array.loa_titles);
        String[] files = getResources().getStringArray(R.array.loa_files);
        // files must hold at least as many entries as titles, because files[i] is read for every
        // title index.
        for (int i = 0; i < titles.length; i++) {
            // With 7 titles and no purchase, nulls go in before indexes 3 and 6, giving 9 rows: t0
            // t1 t2 ad t3 t4 t5 ad t6. After a purchase the list holds only the 7 pages.
            if (i > 0 && i % 3 == 0 && !getMySetting().isPurchased()) {
                adapter.items.add(null);
            }
            adapter.items.add(new LoaItem(titles[i], files[i]));
        }
        adapter.notifyDataSetChanged();
        setTitle(R.string.loa_basics_title);
        addBannerAds((LinearLayout) _$_findCachedViewById(R.id.adView));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        // A view that is not found is stored as null, so it is looked up again on the next call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }
}
