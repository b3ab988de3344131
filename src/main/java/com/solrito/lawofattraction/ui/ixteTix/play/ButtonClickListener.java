/*
 * Handles four click actions for the player screen, chosen by the action code given at
 * construction and applied to the host, which every branch casts to PlayerActivity. Code 0 pauses
 * or resumes the music and the slideshow timer together, and updates the play/pause icon and the
 * host's playing flag to match. Codes 1 and 2 both toggle the settings panel. Code 3 draws the
 * current page to a bitmap and passes it to a storage-permission check for sharing. Any other code
 * does nothing.
 */
package com.solrito.lawofattraction.ui.ixteTix.play;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.ixtetix.play.ShareImagePermissionListener;

import com.karumi.dexter.Dexter;
import com.solrito.lawofattraction.R;

import java.util.Timer;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; PlayerActivity passes 0 for play/pause, 1 and 2 for the
     * settings buttons and 3 for share.
     */
    public final int action;
    public final Object host;

    public ButtonClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {

        switch (action) {

            case 0:

                // Holds the host's current playing state, so true takes the pause branch; each
                // branch flips it before it is stored back into playing.
                boolean paused = ((PlayerActivity)host).playing;
                MediaPlayer mp = ((PlayerActivity)host).getMusicPlayer();
                if (paused) {
                    mp.pause();
                    ((ImageView) ((PlayerActivity)host).findCachedView(R.id.imgPlayPause)).setImageDrawable(((PlayerActivity)host).getResources().getDrawable(R.drawable.ic_play));

                    ((PlayerActivity)host).timer.cancel();
                    paused = false;

                } else {
                    // A cancelled java.util.Timer cannot schedule again, so resuming builds a
                    // fresh Timer; the first page change then comes after AUTO_ADVANCE_DELAY, not
                    // after what was left of the interval.
                    mp.start();
                    ((ImageView) ((PlayerActivity)host).findCachedView(R.id.imgPlayPause)).setImageDrawable(((PlayerActivity)host).getResources().getDrawable(R.drawable.ic_pause));

                    ((PlayerActivity)host).timer = new Timer();
                    ((PlayerActivity)host).timer.scheduleAtFixedRate(((PlayerActivity)host).new AutoAdvanceTask(), PlayerActivity.AUTO_ADVANCE_DELAY, PlayerActivity.AUTO_ADVANCE_INTERVAL);
                    paused = true;
                }

                ((PlayerActivity)host).playing = paused;
                break;

            case 1:
                ((PlayerActivity)host).toggleSettings();
                break;
            case 2:
                ((PlayerActivity)host).toggleSettings();
                break;
            case 3:

                View fragView = ((PlayerActivity)host).
                        fragments
                        .get(((ViewPager) ((PlayerActivity)host)
                                .findCachedView(R.id.viewpager)).getCurrentItem())
                        .getView();

                // A page whose fragment view is not created yet yields null, and the click is then
                // ignored.
                if (fragView != null) {
                    if (!fragView.isLaidOut()) {
                        throw new IllegalStateException("View needs to be laid out before calling drawToBitmap()");
                    }
                    // Translating by the negative scroll offsets draws the part that is visible on
                    // screen rather than the view's top-left content.
                    Bitmap bmp = Bitmap.createBitmap(fragView.getWidth(), fragView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bmp);
                    canvas.translate(-(float) fragView.getScrollX(), -(float) fragView.getScrollY());
                    fragView.draw(canvas);

                    PlayerActivity activity = (PlayerActivity) host;
                    // The permission listener receives both the activity and the bitmap, so the
                    // image is handled only after the check reports back.
                    Dexter.withActivity(activity).withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                            .withListener(new ShareImagePermissionListener(activity, bmp)).check();
                }

                break;
        }
    }
}
