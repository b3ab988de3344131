package app.video;

import app.error.ErrorAction;

import com.solrito.lawofattraction.ui.video.list.VideoListActivity;
import com.solrito.lawofattraction.ui.video.list.VideoListActivity$ErrorObserver;

import s.p.a.l_2;

/**
 * Handles the choice from the video list's error prompt. Ordinal 0 loads the next page and ordinal
 * 1 goes back. Other values are ignored.
 */
public final class VideoListEventHandler extends s.p.b.k_2 implements l_2<ErrorAction, s.l_2> {
    public final VideoListActivity$ErrorObserver listener;

    @Override
    public s.l_2 invoke(ErrorAction errorAction) {
        // The dispatch depends on the order of the ErrorAction constants.
        int ordinal = errorAction.ordinal();
        if (ordinal == 0) {
            VideoListActivity videoListActivity = this.listener.activity;
            int i = VideoListActivity.DEFAULT_FLAG;
            videoListActivity.getViewModel().loadNextPage();
        } else if (ordinal == 1) {
            this.listener.activity.onBackPressed();
        }
        return s.l_2.a;
    }

    public VideoListEventHandler(VideoListActivity$ErrorObserver errorObserver) {
        super(1);
        this.listener = errorObserver;
    }
}
