package app.media;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.state.LoadingState;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Holds the one app-wide player (shared by MyAudioService and the player views) and tells whether it is
 * buffering (Loading) or not (Completed).
 */
public final class ExoPlayerHolder {
    public final SimpleExoPlayer player;
    public final MutableLiveData<LoadingState> isPlaying = new MutableLiveData<>();

    public ExoPlayerHolder(Context context) {
        player = new SimpleExoPlayer.Builder(context.getApplicationContext()).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_BUFFERING) {
                    isPlaying.setValue(LoadingState.Loading.INSTANCE);
                } else {
                    isPlaying.setValue(LoadingState.Completed.INSTANCE);
                }
            }
        });
    }
}
