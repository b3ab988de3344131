/*
 * Drives playback of a recorded item. When the injected audio player reports a duration, the
 * circular player view gets its maximum and starts animating. A click handler then toggles between
 * pausing and resuming both the audio and the view. The model reaches views through the activity
 * back-reference that MyRecordedActivity sets.
 */
package com.solrito.lawofattraction.ui.affirmation.myrecord;

import android.media.MediaPlayer;
import android.view.View;

import androidx.lifecycle.ViewModel;

import app.media.AudioPlayer;
import app.media.DurationListener;
import app.media.PlayerState;

import co.mobiwise.library.MusicPlayerView;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.db.RecorderDB;
import com.solrito.lawofattraction.model.RecorderItem;

import javax.inject.Inject;

public final class MyRecordedViewModel extends ViewModel implements DurationListener {
    public MyRecordedActivity activity;
    public RecorderItem currentItem;
    public final AudioPlayer musicPlayer;
    public final RecorderDB recorderDatabase;

    @Inject
    public MyRecordedViewModel(AudioPlayer musicPlayer, RecorderDB recorderDB) {
        super();
        this.musicPlayer = musicPlayer;
        recorderDatabase = recorderDB;
    }

    /**
     * The duration is divided by 1000 with integer division, so 65000 becomes 65 and 1999 becomes
     * 1. Each call replaces the click listener, so only one toggle handler is active at a time.
     */
    @Override
    public void onDurationChanged(int duration) {
        ((MusicPlayerView) activity._$_findCachedViewById(R.id.mpv)).setMax(duration / 1000);
        ((MusicPlayerView) activity._$_findCachedViewById(R.id.mpv)).start();
        // Toggles between pausing and resuming playback
        ((MusicPlayerView) activity._$_findCachedViewById(R.id.mpv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (MyRecordedViewModel.this.musicPlayer.getMediaPlayer().isPlaying()) {
                    MyRecordedViewModel.this.musicPlayer.pause();
                    ((MusicPlayerView) MyRecordedViewModel.this.requireActivity()._$_findCachedViewById(R.id.mpv)).stop();
                } else {
                    AudioPlayer player = MyRecordedViewModel.this.musicPlayer;
                    MediaPlayer mediaPlayer = player.mediaPlayer;
                    if (!mediaPlayer.isPlaying()) {
                        // Resuming seeks to the player's savedPosition before starting, then sets
                        // the shared state to Playing.
                        player.mediaPlayer.seekTo(player.savedPosition);
                        player.mediaPlayer.start();
                        player.states.set(PlayerState.Playing.INSTANCE);
                    }
                    ((MusicPlayerView) MyRecordedViewModel.this.requireActivity()._$_findCachedViewById(R.id.mpv)).start();
                }
            }
        });
    }

    /**
     * Returns the back-reference as is; it stays null until the activity assigns it.
     */
    public final MyRecordedActivity requireActivity() {
        return activity;
    }
}
