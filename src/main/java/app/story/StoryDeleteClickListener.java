/*
 * Removes one bookmarked story from the story database when its delete button is clicked. It runs
 * the DAO's deletion adapter on the captured item inside a transaction held on the DAO's database.
 */
package app.story;

import android.view.View;

import app.base.BaseContentActivity;
import app.database.StoryDaoImpl;

import com.solrito.lawofattraction.model.StoryItem;

public final class StoryDeleteClickListener implements View.OnClickListener {
    public final StoryBookmarkAdapter adapter;
    public final StoryItem item;

    @Override
    public final void onClick(View view) {
        BaseContentActivity baseContentActivity = this.adapter.activity;
        StoryItem storyItem = this.item;
        StoryDaoImpl storyDaoImpl = (StoryDaoImpl) baseContentActivity.getStoryDB().getStoryDao();
        // This check runs before beginTransaction, so a call from inside a suspending transaction
        // is stopped before any blocking transaction is opened.
        storyDaoImpl.database.assertNotSuspendingTransaction();
        storyDaoImpl.database.beginTransaction();
        try {
            storyDaoImpl.storyDeletionAdapter.handle(storyItem);
            // setTransactionSuccessful() is reached only if handle() returns normally. endTransaction() in the finally block runs on both
            // paths.
            storyDaoImpl.database.setTransactionSuccessful();
        } finally {
            storyDaoImpl.database.endTransaction();
        }
    }

    /**
     * Only the adapter and the story are kept; the position argument is not stored.
     */
    public StoryDeleteClickListener(StoryBookmarkAdapter storyBookmarkAdapter, int i, StoryItem storyItem) {
        this.adapter = storyBookmarkAdapter;
        this.item = storyItem;
    }
}
