/*
 * Acts on the user's choice after a video list error. Ordinal 0 retries by calling fetchNextPage,
 * ordinal 1 leaves via onBackPressed, and other ordinals do nothing. Both branches depend on the
 * declaration order of ErrorAction's constants.
 */
package app.video;

import app.error.ErrorAction;

import com.solrito.lawofattraction.ui.video.list.VideoListActivity;

import s.p.a.l_2;
import kotlin.Unit;

public final class VideoListEventHandler extends s.p.b.k_2 implements l_2<ErrorAction, Unit> {
    public final VideoListActivity.ErrorObserver listener;

    @Override
    public Unit invoke(ErrorAction errorAction) {
        int ordinal = errorAction.ordinal();
        if (ordinal == 0) {
            VideoListActivity videoListActivity = this.listener.activity;
            // Unlike the story list, this resumes paging instead of resetting to page 1.
            videoListActivity.getViewModel().fetchNextPage();
        } else if (ordinal == 1) {
            this.listener.activity.onBackPressed();
        }
        return Unit.INSTANCE;
    }

    public VideoListEventHandler(VideoListActivity.ErrorObserver errorObserver) {
        super(1);
        this.listener = errorObserver;
    }
}
