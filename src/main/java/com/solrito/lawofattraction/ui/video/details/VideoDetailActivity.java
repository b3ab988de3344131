/*
 * Plays one video in ExoPlayer, using a local file in preference to streaming. onCreate builds the
 * player only when an item is passed, and onDestroy releases it, so the player is tied to this
 * screen's lifetime. The zoom button is handled by FullscreenToggleListener, which is given this
 * activity.
 */
package com.solrito.lawofattraction.ui.video.details;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.base.BaseContentActivity;
import app.media.MediaType;
import app.media.StyleConfig;
import app.player.FullscreenToggleListener;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.VideoItem;

import java.io.File;
import java.util.HashMap;

/**
 * Plays the video passed under "item": the downloaded file under <dataDir>/video/ when there is
 * one, else the video's URL. The zoom button toggles between fit and fill.
 */
public final class VideoDetailActivity extends BaseContentActivity {
    public boolean isZoomed;
    public HashMap viewCache;
    /**
     * Null when no item was passed; onDestroy checks for that before releasing.
     */
    public SimpleExoPlayer player;

    public VideoDetailActivity() {
        super(R.layout.activity_video_detail);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoItem item = getIntent().getParcelableExtra("item");
        if (item != null) {
            setTitle(item.getTitle());
            // The remote address is built first because the local file name is derived from it.
            String url = StyleConfig.resolveMediaUrl(item.getName(), MediaType.VIDEO);
            // Same local path as the list's download button uses.
            File file = new File(getApplicationInfo().dataDir + "/video/", s.u.g.q(url, "/", null, 2));
            player = new SimpleExoPlayer.Builder(this).build();
            ((PlayerView) _$_findCachedViewById(R.id.videoView)).setPlayer(player);
            // file.exists() is checked each time the screen opens, so a download that finishes
            // later is used on the next open.
            player.setMediaItem(MediaItem.fromUri(file.exists() ? Uri.fromFile(file).toString() : url));
            player.prepare();
            // Playback starts as soon as preparation completes.
            player.setPlayWhenReady(true);
        }
        ((ImageView) _$_findCachedViewById(R.id.btnZoom)).setOnClickListener(new FullscreenToggleListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
