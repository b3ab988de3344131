/*
 * Acts on the user's choice after a story list error. Ordinal 0 posts page 1 to currentPage,
 * restarting loading from the first page. Ordinal 1 leaves the screen via onBackPressed, and any
 * other ordinal does nothing.
 */
package app.story;

import app.error.ErrorAction;

import com.solrito.lawofattraction.ui.story.StoryListActivity;

import s.p.a.l_2;
import s.p.b.k_2;
import kotlin.Unit;

public final class StoryListEventHandler extends k_2 implements l_2<ErrorAction, Unit> {
    public final StoryListActivity.ErrorObserver listener;

    @Override
    public Unit invoke(ErrorAction errorAction) {
        // Depends on the declaration order of ErrorAction's constants.
        int ordinal = errorAction.ordinal();
        if (ordinal == 0) {
            StoryListActivity storyListActivity = this.listener.activity;
            storyListActivity.getViewModel().currentPage.postValue(1);
        } else if (ordinal == 1) {
            this.listener.activity.onBackPressed();
        }
        return Unit.INSTANCE;
    }

    public StoryListEventHandler(StoryListActivity.ErrorObserver errorObserver) {
        super(1);
        this.listener = errorObserver;
    }
}
