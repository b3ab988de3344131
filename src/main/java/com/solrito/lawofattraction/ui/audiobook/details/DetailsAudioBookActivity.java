/*
 * Shows the chapters of one audio book passed in the launching intent as "item". onCreate gets the
 * view model, points it at this activity and prepares the recycler view. It then asks the view
 * model to load the chapters; the view model attaches its own adapter to that recycler view. A
 * floating button opens the book's description. A native ad is loaded into the ad frame and an
 * interstitial ad is preloaded. Views are found through an id-to-view cache map.
 */
package com.solrito.lawofattraction.ui.audiobook.details;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseContentActivity;
import app.media.AdManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.AudioBook;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class DetailsAudioBookActivity extends BaseContentActivity {
    public HashMap _$_findViewCache;
    public final Lazy viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DetailsAudioBookViewModel model = getViewModel();
        // Set before loadChapters, which reaches the recycler view through model.activity.
        model.activity = this;
        RecyclerView recycleView = (RecyclerView) _$_findCachedViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) _$_findCachedViewById(R.id.recycleView)).setHasFixedSize(true);
        AudioBook book = (AudioBook) getIntent().getParcelableExtra("item");
        // With no book extra, no chapters load and the button gets no listener.
        if (book != null) {
            getViewModel().loadChapters(book);
            ((FloatingActionButton) _$_findCachedViewById(R.id.floatingActionButton))
                    .setOnClickListener(new DescriptionClickListener(book, this));
        }
        AdManager myUtils = getMyUtils();
        FrameLayout adFrame = (FrameLayout) _$_findCachedViewById(R.id.ad_frame);
        myUtils.loadUnifiedNativeAd(adFrame);
        getMyUtils().loadInterstitialAd();
    }

    public DetailsAudioBookActivity() {
        super(R.layout.activity_details_audio_book);
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        // The lazy calls its providers only on the first getValue, which getViewModel triggers in
        // onCreate.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DetailsAudioBookViewModel.class),
                new StoreProvider(this), factoryProducer);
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
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    /**
     * Once created, the cached lazy returns the same instance on every call.
     */
    public final DetailsAudioBookViewModel getViewModel() {
        return (DetailsAudioBookViewModel) viewModel.getValue();
    }
}
