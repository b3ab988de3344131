/*
 * Shows gartato items one page at a time. Each value of the view model's page LiveData goes
 * through GartatoPageLoader, and the Resource it yields drives the screen. SUCCESS appends the
 * page with ad slots, clearing the list first for page 1, LOADING shows the spinner, and ERROR
 * opens the error sheet. Each status also sets the view model's canLoadMore flag. Views are looked
 * up through a per-activity cache.
 */
package com.solrito.lawofattraction.ui.gartato.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.arch.core.util.Function;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseContentActivity;
import app.data.resource.Resource;
import app.error.ErrorDialogFragment;
import app.gartato.list.GartatoListAdapter;
import app.gartato.list.GartatoNavigationHandler;
import app.gartato.list.GartatoPageLoader;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.Gartato;
import com.solrito.lawofattraction.model.GartatoItem;
import com.solrito.lawofattraction.ui.gartato.dowload.DownloadListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Paged list of gartato (hypnosis audio) items with native-ad rows when not purchased. Rows open
 * the detail screen; the button opens the downloaded items.
 */
public final class GartatoListActivity extends BaseContentActivity {
    /**
     * Created in onCreate, and its items list grows by one page per successful result.
     */
    public GartatoListAdapter adapter;
    /**
     * Maps view ids to views, is created on first lookup and keeps even null results.
     */
    public HashMap viewCache;
    public final Lazy<GartatoListViewModel> viewModel;

    public GartatoListActivity() {
        super(R.layout.activity_gartato_list);
        // The two lambdas run only when the view model is first read. Calling getViewModelStore
        // directly in the constructor would throw, because the activity is not yet attached to its
        // application.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GartatoListViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        setTitle("Gartato");
        // This first getViewModel call creates the view model, and later calls return the same
        // instance.
        adapter = new GartatoListAdapter(getViewModel());
        RecyclerView recycleView = (RecyclerView) _$_findCachedViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setHasFixedSize(true);
        recycleView.setAdapter(adapter);

        // Each new page number starts a load of that page; only the latest one is observed.
        Transformations.switchMap(getViewModel().page, (Function) new GartatoPageLoader(getViewModel()))
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object value) {
                        Resource resource = (Resource) value;
                        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.progressBar);
                        // Status order: SUCCESS, ERROR, LOADING.
                        int ordinal = resource.status.ordinal();
                        if (ordinal == 0) {
                            progressBar.setVisibility(View.GONE);
                            Gartato gartato = (Gartato) resource.data;
                            // A success with no data only hides the spinner, so canLoadMore stays
                            // false, as set by the preceding LOADING.
                            if (gartato == null) {
                                return;
                            }
                            // For example, page 3 of 5 allows another load, while page 5 of 5
                            // stops further loads.
                            getViewModel().canLoadMore = gartato.getCurrent_page() != gartato.getLast_page();
                            // Page 1 means a fresh start, so rows from earlier loads are removed
                            // before the new ones are appended.
                            if (gartato.getCurrent_page() == 1) {
                                adapter.items.clear();
                                adapter.notifyDataSetChanged();
                                // The dashboard's "new" badge compares page 1's first item with this.
                                if (!gartato.getData().isEmpty()) {
                                    // The PICTUREQUOTE_REF preferences are written under the
                                    // GARTATO_SAVED key, and an empty page 1 leaves the stored
                                    // name as it was.
                                    getSharedPreferences("PICTUREQUOTE_REF", Context.MODE_PRIVATE).edit()
                                            .putString("GARTATO_SAVED", gartato.getData().get(0).getFilename()).apply();
                                }
                            }
                            // Null entries mark ad slots between the items.
                            List<GartatoItem> list = new ArrayList<>();
                            int index = 0;
                            for (GartatoItem item : gartato.getData()) {
                                // With 12 items and no purchase, slots go before indexes 5 and 10,
                                // giving 14 rows. The index restarts for each page, so a page
                                // never begins with a slot, and a purchase adds none.
                                if (index > 0 && index % 5 == 0 && !getMySetting().isPurchased()) {
                                    list.add(null);
                                }
                                list.add(item);
                                index++;
                            }
                            // The start is taken before addAll. With 14 rows shown and 14 added,
                            // positions 14 to 27 are announced, and existing rows are not rebound.
                            int positionStart = adapter.items.size();
                            adapter.items.addAll(list);
                            adapter.notifyItemRangeInserted(positionStart, list.size());
                        } else if (ordinal == 1) {
                            progressBar.setVisibility(View.GONE);
                            // Set back to true after a failure so that a later scroll can try the
                            // load again.
                            getViewModel().canLoadMore = true;
                            // The sheet's handler reaches this screen through the ErrorObserver
                            // wrapper.
                            new ErrorDialogFragment(new GartatoNavigationHandler(new ErrorObserver(GartatoListActivity.this)))
                                    .show(getSupportFragmentManager(), "error fragment");
                        } else {
                            // Further loads are blocked while one is in flight, until its SUCCESS
                            // or ERROR arrives.
                            progressBar.setVisibility(View.VISIBLE);
                            getViewModel().canLoadMore = false;
                        }
                    }
                });

        addBannerAds((LinearLayout) _$_findCachedViewById(R.id.adView));
        ((FloatingActionButton) _$_findCachedViewById(R.id.fab)).setOnClickListener(
                view -> AnkoInternals.internalStartActivity(this, DownloadListActivity.class, new Pair[0]));
    }

    public final GartatoListViewModel getViewModel() {
        return viewModel.getValue();
    }

    /**
     * What the error sheet's handler acts on: this list screen.
     */
    public static final class ErrorObserver {
        /**
         * The list screen that the error sheet's handler acts on.
         */
        public final GartatoListActivity listActivity;

        public ErrorObserver(GartatoListActivity listActivity) {
            this.listActivity = listActivity;
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // The map is emptied but kept, and a cache that was never created is simply skipped.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // An id missing from the layout caches null, so it is looked up again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
