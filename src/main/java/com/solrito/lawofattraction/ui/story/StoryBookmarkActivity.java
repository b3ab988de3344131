/*
 * Shows the bookmarked stories in a list that follows a Room query: the observer swaps in each new
 * result list and rebinds the adapter. Views are fetched through viewCache, so the toolbar, the
 * list and the ad container are each found once per activity.
 */
package com.solrito.lawofattraction.ui.story;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseContentActivity;
import app.story.StoryBookmarkAdapter;

import com.solrito.lawofattraction.R;

import java.util.HashMap;

/**
 * Bookmarked stories from loastory.db. The list follows the StoryItem table, so a deleted
 * bookmark leaves the list at once.
 */
public final class StoryBookmarkActivity extends BaseContentActivity {
    public HashMap viewCache;

    public StoryBookmarkActivity() {
        super(R.layout.activity_story_bookmark);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        setTitle("Story Bookmark");
        StoryBookmarkAdapter adapter = new StoryBookmarkAdapter(this);
        RecyclerView recycleView = (RecyclerView) _$_findCachedViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        // The observer is tied to this activity's lifecycle: it delivers results only while the
        // screen is started and is removed when it is destroyed.
        getStoryDB().getStoryDao().getAll().observe(this, list -> {
            adapter.items = list;
            adapter.notifyDataSetChanged();
        });
        addBannerAds((LinearLayout) _$_findCachedViewById(R.id.adView));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A view that is not found is cached as null and looked up again the next time.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
