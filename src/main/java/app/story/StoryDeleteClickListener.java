package app.story;

import android.view.View;

import app.base.BaseContentActivity;
import app.database.StoryDaoImpl;

import com.solrito.lawofattraction.model.StoryItem;

/**
 * Deletes a bookmarked story from the database when its delete button is tapped.
 */
public final class StoryDeleteClickListener implements View.OnClickListener {
    public final StoryBookmarkAdapter adapter;
    public final StoryItem item;

    @Override
    public final void onClick(View view) {
        BaseContentActivity baseContentActivity = this.adapter.listener;
        StoryItem storyItem = this.item;
        StoryDaoImpl storyDaoImpl = (StoryDaoImpl) baseContentActivity.getStoryDB().storyDao();
        storyDaoImpl.database.b();
        storyDaoImpl.database.c();
        try {
            storyDaoImpl.storyDeletionAdapter.e(storyItem);
            // l() is reached only if e() returns normally. g() in the finally block runs on both
            // paths.
            storyDaoImpl.database.l();
        } finally {
            storyDaoImpl.database.g();
        }
    }

    public StoryDeleteClickListener(StoryBookmarkAdapter storyBookmarkAdapter, int i, StoryItem storyItem) {
        this.adapter = storyBookmarkAdapter;
        this.item = storyItem;
    }
}
