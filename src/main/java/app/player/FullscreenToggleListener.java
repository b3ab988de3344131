/*
 * Switches the video player between filling and fitting its frame on each zoom-button click. The
 * activity's isZoomed flag is the shared state that picks the direction. When unzoomed it sets
 * fill mode, shows the close icon and sets the flag; when zoomed it clears the flag, restores fit
 * mode and shows the open icon.
 */
package app.player;

import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.video.details.VideoDetailActivity;

public final class FullscreenToggleListener implements View.OnClickListener {
    public final VideoDetailActivity activity;

    @Override
    public final void onClick(View view) {
        VideoDetailActivity videoDetailActivity = this.activity;
        if (!videoDetailActivity.isZoomed) {
            PlayerView playerView = (PlayerView) videoDetailActivity._$_findCachedViewById(R.id.videoView);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            ((ImageView) videoDetailActivity._$_findCachedViewById(R.id.btnZoom)).setImageResource(R.drawable.ic_fullscreen_close);
            videoDetailActivity.isZoomed = true;
            // Returning here keeps the unzoom branch from running right after the zoom branch,
            // which would undo the change in the same click.
            return;
        }
        videoDetailActivity.isZoomed = false;
        PlayerView playerView = (PlayerView) videoDetailActivity._$_findCachedViewById(R.id.videoView);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        ((ImageView) videoDetailActivity._$_findCachedViewById(R.id.btnZoom)).setImageResource(R.drawable.ic_fullscreen_open);
    }

    public FullscreenToggleListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
}
