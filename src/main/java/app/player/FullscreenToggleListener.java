package app.player;

import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.video.details.VideoDetailActivity;

/**
 * Toggles the player between two resize modes and swaps the zoom button's icon to match.
 */
public final class FullscreenToggleListener implements View.OnClickListener {
    public final VideoDetailActivity activity;

    @Override
    public final void onClick(View view) {
        VideoDetailActivity videoDetailActivity = this.activity;
        // In ExoPlayer's PlayerView, mode 3 is RESIZE_MODE_FILL and mode 0 is RESIZE_MODE_FIT.
        if (!videoDetailActivity.isZoomed) {
            PlayerView playerView = (PlayerView) videoDetailActivity._$_findCachedViewById(R.id.videoView);
            playerView.setResizeMode(3);
            ((ImageView) videoDetailActivity._$_findCachedViewById(R.id.btnZoom)).setImageResource(R.drawable.ic_fullscreen_close);
            // The next tap reads only isZoomed, so the flag must stay in step with the mode and
            // the icon.
            videoDetailActivity.isZoomed = true;
            return;
        }
        videoDetailActivity.isZoomed = false;
        PlayerView playerView = (PlayerView) videoDetailActivity._$_findCachedViewById(R.id.videoView);
        playerView.setResizeMode(0);
        ((ImageView) videoDetailActivity._$_findCachedViewById(R.id.btnZoom)).setImageResource(R.drawable.ic_fullscreen_open);
    }

    public FullscreenToggleListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
}
