/*
 * Shows a paged, two-column grid of videos. onCreate inflates the binding and sets the toolbar. It
 * hands the view model the fragment manager and attaches an adapter built on that view model. It
 * then observes a LiveData that is switch-mapped from the view model's current page number through
 * a VideoCountHandler. On SUCCESS the page's items are added to the adapter and the view model is
 * told whether pages remain; on the first page, the first video's name is also saved to shared
 * preferences. LOADING shows the progress bar. ERROR hides it, sets hasMorePages back to true and
 * opens an error dialog. Banner and interstitial ads are loaded last.
 */
package com.solrito.lawofattraction.ui.video.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseContentActivity;
import app.binding.ActivityVideoListBinding;
import app.data.resource.Resource;
import app.error.ErrorDialogFragment;
import app.media.AdManager;
import app.video.VideoCountHandler;
import app.video.VideoListAdapter;
import app.video.VideoListEventHandler;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.VideoItem;
import com.solrito.lawofattraction.model.Videos;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

public final class VideoListActivity extends BaseContentActivity {

    public ActivityVideoListBinding binding;
    public HashMap viewCache;
    public final Lazy<VideoListViewModel> viewModelLazy;

    public VideoListActivity() {
        super(R.layout.activity_video_list);
        // On the first getValue the lazy resolves the view model from this activity's
        // ViewModelStore with the default factory, so every getViewModel call returns the same
        // instance, and that instance outlives configuration changes.
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(VideoListViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set content view to binding's root
        binding = ActivityVideoListBinding.inflate(getLayoutInflater());
        // findViewById searches the current content view, so every cached lookup below must come
        // after this call.
        setContentView(binding.rootLayout);
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        setTitle("Law of Attraction Video ");

        //pass the FragmentManager reference to ViewModel
        getViewModel().fragmentManager = getSupportFragmentManager();

        //define Adapter
        VideoListAdapter adapter = new VideoListAdapter(getViewModel());

        //define Layout
        RecyclerView recycleView = (RecyclerView) _$_findCachedViewById(R.id.recycleView);
        // Inserting items never changes the RecyclerView's own size, so an insert does not
        // re-measure the whole view.
        recycleView.setHasFixedSize(true);
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        recycleView.setAdapter(adapter);

        //observe changes
        VideoListViewModel pagingModel = getViewModel();
        // Each new currentPage value swaps the observed source for the LiveData the handler builds
        // for that page, and the previous page's source stops being observed.
        LiveData pageData = Transformations.switchMap(pagingModel.currentPage, new VideoCountHandler<>(pagingModel));
        // The observer is bound to this activity's lifecycle, so it receives updates only while
        // the activity is started.
        pageData.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Resource resource = (Resource) value;
                switch (resource.status) {
                    case SUCCESS: {
                        getBinding().progressBar.setVisibility(View.GONE);
                        // The size before adding is where the new rows start: with 20 items shown
                        // and a page of 10 arriving, rows 20 to 29 are reported as inserted.
                        int currentListSize = adapter.items.size();
                        Videos videos = (Videos) resource.data;
                        // If the data or its list is null, only the progress bar changes and the
                        // adapter is left as it was.
                        if (videos != null) {
                            List<VideoItem> items = videos.getData();
                            if (items != null) {
                                adapter.items.addAll(items);
                                adapter.notifyItemRangeInserted(currentListSize, items.size());
                                // For example, page 3 of 5 gives true and page 5 of 5 gives false.
                                getViewModel().hasMorePages = ((Videos) resource.data).getCurrent_page() != ((Videos) resource.data).getLast_page();
                                // remember the first video of the first page
                                if (((Videos) resource.data).getCurrent_page() == 1 && !items.isEmpty()) {
                                    VideoListViewModel viewModel = getViewModel();
                                    VideoItem item = CollectionsKt.first(((Videos) resource.data).getData());
                                    SharedPreferences.Editor editor = viewModel.context
                                            .getSharedPreferences("PICTUREQUOTE_REF", Context.MODE_PRIVATE).edit();
                                    editor.putString("VIDEO_SAVED", item.getName());
                                    // apply writes the preference in the background and does not
                                    // block the UI thread.
                                    editor.apply();
                                }
                            }
                        }
                        break;
                    }
                    case LOADING:
                        getBinding().progressBar.setVisibility(View.VISIBLE);
                        break;
                    case ERROR:
                        getBinding().progressBar.setVisibility(View.GONE);
                        // Setting the flag back to true lets a later fetchNextPage call move the
                        // page forward again.
                        getViewModel().hasMorePages = true;
                        // The dialog gets a handler that wraps this screen, and it is shown with
                        // the tag "error fragment".
                        new ErrorDialogFragment(new VideoListEventHandler(new ErrorObserver(VideoListActivity.this)))
                                .show(getSupportFragmentManager(), "error fragment");
                        break;
                }
            }
        });

        AdManager myUtils = getMyUtils();
        // The banner is placed into the adView layout found by the cached lookup.
        myUtils.loadBannerAd(this, (LinearLayout) _$_findCachedViewById(R.id.adView));
        getMyUtils().loadInterstitialAd();
    }

    /**
     * What the error sheet's handler acts on: this list screen.
     */
    public static final class ErrorObserver {
        public final VideoListActivity activity;

        public ErrorObserver(VideoListActivity activity) {
            this.activity = activity;
        }
    }

    public final ActivityVideoListBinding getBinding() {
        return binding;
    }

    public final VideoListViewModel getViewModel() {
        // The first call creates the view model through the lazy.
        return viewModelLazy.getValue();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        // Only the entries are cleared, and the map is kept for reuse.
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
        // A null result is cached too, so a missing id is looked up again on each call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
