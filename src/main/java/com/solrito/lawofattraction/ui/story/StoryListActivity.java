/*
 * Shows a paged list of stories by observing a LiveData of Resource results built from the view
 * model's currentPage and a StoryPageLoader. Each result either shows the progress bar, reports an
 * error in an ErrorDialogFragment, or appends the page's stories to the adapter with null ad slots
 * mixed in. The observer also keeps the view model's canLoadMore flag in step with the result, and
 * on page 1 stores the first story's title in shared preferences. A floating button opens
 * StoryBookmarkActivity, and a banner ad is added below the list.
 */
package com.solrito.lawofattraction.ui.story;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseContentActivity;
import app.data.resource.Resource;
import app.error.ErrorDialogFragment;
import app.story.StoryListAdapter;
import app.story.StoryListEventHandler;
import app.story.StoryPageLoader;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.Stories;
import com.solrito.lawofattraction.model.StoryItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;


import s.p.a.a;
import s.p.b.j_2;
import s.p.b.k_2;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.anko.internals.AnkoInternals;

public final class StoryListActivity extends BaseContentActivity {
    /**
     * Set once in onCreate; the observer appends to its items list and reports each inserted
     * range.
     */
    public StoryListAdapter adapter;
    public HashMap cachedViews;

    /**
     * Created on first getValue and kept in this activity's ViewModelStore, so currentPage and
     * canLoadMore outlive a configuration change.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(StoryListViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        setTitle("Stories");
        final StoryListViewModel viewModel = getViewModel();
        final StoryListAdapter storyListAdapter = new StoryListAdapter(viewModel);
        this.adapter = storyListAdapter;
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycleView);
        j_2.d(recyclerView, "this");
        Context context = recyclerView.getContext();
        // Single-column vertical list built from the RecyclerView's own context.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        StoryListAdapter storyListAdapter2 = this.adapter;
        if (storyListAdapter2 != null) {
            recyclerView.setAdapter(storyListAdapter2);
            StoryListViewModel viewModel2 = getViewModel();
            // The LiveData comes from l.o.a.m over currentPage with a StoryPageLoader built on the
            // view model; its Resource results reach the observer below, which is bound to this
            // activity's lifecycle.
            LiveData switchMap = l.o.a.m(viewModel2.currentPage, new StoryPageLoader<>(viewModel2));
            j_2.d(switchMap, "Transformations.switchMap(this) { transform(it) }");
            switchMap.observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    Resource resource = (Resource) o;
                    // The branch is chosen by the status's ordinal: 0 appends a page, 1 reports an
                    // error, 2 shows loading; any other ordinal changes nothing.
                    int ordinal = resource.status.ordinal();
                    if (ordinal == 0) {
                        ProgressBar progressBar = (ProgressBar) StoryListActivity.this._$_findCachedViewById(R.id.progressBar);
                        j_2.d(progressBar, "progressBar");
                        progressBar.setVisibility(View.GONE);
                        // canLoadMore becomes the negation of j_2.a applied to the page's
                        // current_page and last_page, with null for both when the result carries
                        // no data.
                        StoryListActivity.this.getViewModel().canLoadMore = !j_2.a(resource.data != null ? Integer.valueOf(((Stories) resource.data).getCurrent_page()) : null, resource.data != null ? Integer.valueOf(((Stories) resource.data).getLast_page()) : null);
                        StoryListActivity activity = StoryListActivity.this;
                        List<StoryItem> stories = resource.data != null ? ((Stories) resource.data).getData() : null;
                        // Null entries mark ad slots between the stories
                        LinkedList list = new LinkedList<>();
                        if (stories != null) {
                            Iterator<StoryItem> iterator = stories.iterator();
                            // index counts only real stories, so inserted ad slots do not shift
                            // where the next slot falls.
                            int index = 0;
                            while (iterator.hasNext()) {
                                StoryItem item = iterator.next();
                                // A slot goes before every fifth story after the first, unless the
                                // user has purchased: 12 stories give slots before indexes 5 and
                                // 10, a 14-entry list.
                                if (index > 0 && index % 5 == 0 && !activity.getMySetting().isPurchased()) {
                                    list.add(null);
                                }
                                list.add(item);
                                index++;
                            }
                            StoryListAdapter adapter1 = activity.adapter;
                            if (adapter1 == null) {
                                j_2.j("mAdapter");
                                throw null;
                            }
                            // Pages are appended, not swapped in: with 20 entries already shown
                            // and 14 new ones, the new range starts at 20 and
                            // notifyItemRangeInserted reports 14 items from there.
                            int positionStart = adapter1.items.size();
                            StoryListAdapter adapter2 = activity.adapter;
                            if (adapter2 == null) {
                                j_2.j("mAdapter");
                                throw null;
                            }
                            adapter2.items.addAll(list);
                            StoryListAdapter adapter3 = activity.adapter;
                            if (adapter3 == null) {
                                j_2.j("mAdapter");
                                throw null;
                            }
                            adapter3.notifyItemRangeInserted(positionStart, list.size());
                        }
                        // Only a non-empty first page records its leading story's title, under
                        // STORY_SAVED in the private PICTUREQUOTE_REF preferences; later pages
                        // leave the stored title alone.
                        if (stories != null && !stories.isEmpty() && ((Stories) resource.data).getCurrent_page() == 1) {
                            StoryItem storyItem = CollectionsKt.first(((Stories) resource.data).getData());
                            j_2.e(storyItem, "storyItem");
                            SharedPreferences.Editor editor = StoryListActivity.this.getSharedPreferences("PICTUREQUOTE_REF", Context.MODE_PRIVATE).edit();
                            editor.putString("STORY_SAVED", storyItem.getTitle());
                            // apply writes to disk asynchronously, so the observer does not wait
                            // on storage.
                            editor.apply();
                        }
                    } else if (ordinal == 1) {
                        // On an error canLoadMore goes back to true, so the list is not left in
                        // the blocked state the loading branch sets.
                        ProgressBar progressBar = (ProgressBar) StoryListActivity.this._$_findCachedViewById(R.id.progressBar);
                        j_2.d(progressBar, "progressBar");
                        progressBar.setVisibility(View.GONE);
                        StoryListActivity.this.getViewModel().canLoadMore = true;
                        // The dialog is shown with the tag error tag through the support fragment
                        // manager; its handler reaches back to this activity via ErrorObserver.
                        new ErrorDialogFragment(new StoryListEventHandler(new ErrorObserver(StoryListActivity.this))).show(StoryListActivity.this.getSupportFragmentManager(), "error tag");
                    } else if (ordinal == 2) {
                        ProgressBar progressBar = (ProgressBar) StoryListActivity.this._$_findCachedViewById(R.id.progressBar);
                        j_2.d(progressBar, "progressBar");
                        progressBar.setVisibility(View.VISIBLE);
                        // While this branch is the latest result, canLoadMore stays false; only
                        // the data or error branch sets it again.
                        StoryListActivity.this.getViewModel().canLoadMore = false;
                    }
                }
            });
            LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.adView);
            j_2.d(linearLayout, "adView");
            addBannerAds(linearLayout);

            ((FloatingActionButton) _$_findCachedViewById(R.id.fab)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Opens StoryBookmarkActivity with no extras.
                    AnkoInternals.internalStartActivity(StoryListActivity.this, StoryBookmarkActivity.class, new Pair[0]);
                }
            });
            return;
        }
        j_2.j("mAdapter");
        throw null;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Caches views by id in a lazily created map; a null from findViewById is stored yet treated
     * as a miss, so the search repeats for that id.
     */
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

    public StoryListActivity() {
        super(R.layout.activity_story_list);
    }

    /**
     * First call creates or fetches the StoryListViewModel; later calls return the same instance.
     */
    public final StoryListViewModel getViewModel() {
        return (StoryListViewModel) this.viewModel.getValue();
    }

    /**
     * Gives ViewModelLazy the activity's default factory, used only when the store lacks a
     * StoryListViewModel.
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
     * What the error sheet's handler acts on: this list screen.
     */
    public static final class ErrorObserver {
        /**
         * Set once; the only state this type keeps.
         */
        public final StoryListActivity activity;

        public ErrorObserver(StoryListActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Gives ViewModelLazy the ViewModelStore that scopes the view model to this activity.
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
}
