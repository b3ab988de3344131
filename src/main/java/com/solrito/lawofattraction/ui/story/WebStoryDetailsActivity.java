/*
 * Shows one story from the intent extra item as HTML in a web view: title and author are escaped
 * and styled, while the content is inserted as markup. A floating button bookmarks the story into
 * the story database with a toast, and a native ad is loaded into the ad frame whether or not a
 * story arrived.
 */
package com.solrito.lawofattraction.ui.story;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import app.base.BaseContentActivity;
import app.database.StoryDao;
import app.database.StoryDaoImpl;
import app.media.AdManager;

import com.github.ksoichiro.android.observablescrollview.ObservableWebView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.StoryItem;

import java.util.HashMap;

import s.p.b.j_2;
import es.dmoralesm.toasty.Toasty;

public final class WebStoryDetailsActivity extends BaseContentActivity {
    public HashMap cachedViews;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks a view up once per id and reuses it; a null result is stored too but does not count as
     * a hit, so it is searched for again.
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

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        StoryItem storyItem = (StoryItem) getIntent().getParcelableExtra("item");
        if (storyItem != null) {
            // Example: a title Tom & Jerry becomes Tom &amp; Jerry inside the h1, because htmlText
            // escapes it; the content after the br is appended unchanged, so its tags render as
            // HTML.
            StringBuilder sb = new StringBuilder();
            sb.append("<h1 style = 'color: orange; text-align: center'> ");
            sb.append(htmlText(storyItem.getTitle()));
            sb.append(" </h1>");
            sb.append("<p style = 'color: orange; text-align: center' >Author: ");
            sb.append(htmlText(storyItem.getAuthor()));
            sb.append(" <p><br>");
            sb.append(storyItem.getContent());
            ((ObservableWebView) _$_findCachedViewById(R.id.wv)).loadDataWithBaseURL(null, sb.toString(), "text/html", "UTF-8", null);

            ((FloatingActionButton) _$_findCachedViewById(R.id.btnbm)).setOnClickListener(new BookmarkClickListener(storyItem, this));
        }
        // Runs outside the item check, so the ad frame is filled even when the extra is missing.
        AdManager myUtils = getMyUtils();
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.ad_frame);
        j_2.d(frameLayout, "ad_frame");
        myUtils.loadUnifiedNativeAd(frameLayout);
    }

    public WebStoryDetailsActivity() {
        super(R.layout.activity_web_story_details);
    }

    /**
     * Escapes HTML special characters; a null title or author shows as the literal text null
     * rather than failing.
     */
    private static String htmlText(String text) {
        return text == null ? "null" : TextUtils.htmlEncode(text);
    }

    public static final class BookmarkClickListener implements View.OnClickListener {
        public final StoryItem item;
        public final WebStoryDetailsActivity activity;

        public BookmarkClickListener(StoryItem storyItem, WebStoryDetailsActivity webStoryDetailsActivity) {
            this.item = storyItem;
            this.activity = webStoryDetailsActivity;
        }

        @Override
        public final void onClick(View view) {
            // Inserts through the StoryDaoImpl cast, the same path StoryDetailsActivity uses, then
            // confirms with a toast.
            StoryDao storyDao = this.activity.getStoryDB().getStoryDao();
            ((StoryDaoImpl) storyDao).insert(this.item);
            Toasty.success(this.activity, "add bookmark successful").show();
        }
    }
}
