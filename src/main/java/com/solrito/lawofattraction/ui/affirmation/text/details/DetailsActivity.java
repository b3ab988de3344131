/*
 * Shows one affirmation passed in the launching intent under the key "item": its content fills a
 * text view and its title becomes the screen title. A floating button sends the same item on to
 * the recorder screen under the same key. The screen loads a banner ad into its ad container and
 * preloads an interstitial ad. View lookups go through a map from view id to view, so each view
 * that is found is searched for in the layout only once.
 */
package com.solrito.lawofattraction.ui.affirmation.text.details;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.base.BaseContentActivity;
import app.media.AdManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.AffSubItem;
import com.solrito.lawofattraction.ui.affirmation.recorder.RecorderActivity;

import java.util.HashMap;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class DetailsActivity extends BaseContentActivity {
    /**
     * Map from view id to found view. It stays null until the first lookup creates it, which is
     * why the clear method checks for null first.
     */
    public HashMap _$_findViewCache;

    public DetailsActivity() {
        super(R.layout.activity_details);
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
        // A missing entry and a stored null look the same here, so an id that is absent from the
        // layout is searched again on every call.
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        // This is null when the intent has no "item" extra. The text and title are then left as
        // the layout defines them.
        AffSubItem subItem = (AffSubItem) getIntent().getParcelableExtra("item");
        ((FloatingActionButton) _$_findCachedViewById(R.id.fab)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                DetailsActivity activity = DetailsActivity.this;
                Class<RecorderActivity> recorderClass = RecorderActivity.class;
                Pair[] params = new Pair[1];
                // The handler captures the item read in onCreate, so the recorder receives that
                // same object.
                AffSubItem item = subItem;
                params[0] = new Pair<>("item", item);
                AnkoInternals.internalStartActivity(activity, recorderClass, params);
            }
        });
        if (subItem != null) {
            TextView txtContent = (TextView) _$_findCachedViewById(R.id.txtContent);
            txtContent.setText(subItem.getContent());
            setTitle(subItem.getTitle());
        }
        AdManager myUtils = getMyUtils();
        LinearLayout adView = (LinearLayout) _$_findCachedViewById(R.id.adView);
        myUtils.loadBannerAd(this, adView);
        getMyUtils().loadInterstitialAd();
    }
}
