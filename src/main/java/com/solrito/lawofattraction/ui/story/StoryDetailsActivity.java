/*
 * Shows one story passed in the launching intent under the key item, filling title, author and
 * content text views from it. A floating button bookmarks the story by inserting it through the
 * story database's DAO and confirming with a toast. A banner ad is loaded whatever the intent
 * holds.
 */
package com.solrito.lawofattraction.ui.story;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseContentActivity;
import app.database.StoryDao;
import app.database.StoryDaoImpl;
import app.media.AdManager;

import com.github.clans.fab.FloatingActionButton;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.StoryItem;

import java.util.HashMap;

import s.p.b.j_2;
import es.dmoralesm.toasty.Toasty;

public final class StoryDetailsActivity extends BaseContentActivity {
    /**
     * Per-activity cache of views by id; created on first lookup.
     */
    public HashMap cachedViews;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i2) {
        // Cleared by _$_clearFindViewByIdCache, after which views are looked up again with
        // findViewById.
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

    public StoryDetailsActivity() {
        super(R.layout.activity_story_details);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StoryItem storyItem = (StoryItem) getIntent().getParcelableExtra("item");
        // Without an item the text views keep their layout contents and the bookmark button gets
        // no listener, but the ad below still loads.
        if (storyItem != null) {
            TextView txtTitle = (TextView) _$_findCachedViewById(R.id.txtTitle);
            j_2.d(txtTitle, "txtTitle");
            txtTitle.setText(storyItem.getTitle());
            TextView txtAuthor = (TextView) _$_findCachedViewById(R.id.txtAuthor);
            j_2.d(txtAuthor, "txtAuthor");
            txtAuthor.setText(storyItem.getAuthor());
            TextView txtContent = (TextView) _$_findCachedViewById(R.id.txtContent);
            j_2.d(txtContent, "txtContent");
            txtContent.setText(storyItem.getContent());
            ((FloatingActionButton) _$_findCachedViewById(R.id.btnbm)).setOnClickListener(new BookmarkClickListener(storyItem, this));
        }
        AdManager myUtils = getMyUtils();
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.adView);
        j_2.d(linearLayout, "adView");
        myUtils.loadBannerAd(this, linearLayout);
    }

    /**
     * Holds the story and the activity so the click can reach the activity's story database.
     */
    public static final class BookmarkClickListener implements View.OnClickListener {
        public final StoryItem item;
        public final StoryDetailsActivity activity;

        public BookmarkClickListener(StoryItem storyItem, StoryDetailsActivity storyDetailsActivity) {
            this.item = storyItem;
            this.activity = storyDetailsActivity;
        }

        @Override
        public final void onClick(View view) {
            // Each click inserts again; what a repeated insert does depends on StoryDaoImpl, not
            // on this listener. The toast is shown right after insert returns.
            StoryDao storyDao = this.activity.getStoryDB().getStoryDao();
            ((StoryDaoImpl) storyDao).insert(this.item);
            Toasty.success(this.activity, "add bookmark successful").show();
        }
    }
}
