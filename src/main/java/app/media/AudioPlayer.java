/*
 * Plays one audio track at a time through a single MediaPlayer and publishes its progress through
 * the states field. play(path) resets the player, loads the path and prepares asynchronously.
 * onPrepared then starts playback, publishes the duration and Prepared, starts a 100 ms progress
 * loop on the handler and passes the length to durationListener, which has to be set before any
 * track is prepared. The loop publishes Current updates until onCompletion or stop removes it;
 * pause leaves it running, so a paused track keeps reporting the same position.
 */
package app.media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import androidx.databinding.ObservableField;

import j.a.s1;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.anko.AnkoLogger;

@Singleton
public final class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, AnkoLogger {
    public DurationListener durationListener;

    public final ObservableField<PlayerState> states = new ObservableField<>(PlayerState.Idle.INSTANCE);
    public MediaPlayer mediaPlayer;
    /**
     * Built with no Looper argument, so it posts to the Looper of the thread that creates this
     * player, and progressUpdater runs on that thread.
     */
    public final Handler handler = new Handler();
    public int savedPosition;

    @Inject
    public AudioPlayer() {
        mediaPlayer = new MediaPlayer();
    }

    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            long position = getMediaPlayer().getCurrentPosition();
            long length = getMediaPlayer().getDuration();
            long millisPerSecond = 1000;
            // Both values are first cut to whole seconds: at 65,400 ms of 200,000 ms this is 65.0
            // / 200 * 100 = 32.5, truncated to 32.
            int percent = (int) ((double) (position / millisPerSecond) / (length / millisPerSecond) * 100);
            String duration = formatTime(mediaPlayer.getDuration());
            // The status reads elapsed/total, such as "01:05/03:20".
            String total = formatTime(mediaPlayer.getCurrentPosition()) + "/" + duration;
            states.set(new PlayerState.Current(percent, total));
            // Once started, this reposts itself every 100 ms until the track completes or stops.
            handler.postDelayed(this, 100L);
        }
    };

    public final MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Adds an hours field only from one hour up: 3,725,000 ms gives "01:02:05" and 125,000 ms
     * gives "02:05".
     */
    public final String formatTime(long millis) {
        String hms;
        if (TimeUnit.MILLISECONDS.toHours(millis) > 0L) {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            hms = String.format("%02d:%02d:%02d",
                    unit.toHours(millis),
                    unit.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1L),
                    unit.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1L));
        } else {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            hms = String.format("%02d:%02d",
                    unit.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1L),
                    unit.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1L));
        }
        return hms;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        mediaPlayer.start();

        if (player != null) {
            String tag = s1.b(this);
            if (Log.isLoggable(tag, Log.INFO)) {
                Log.i(tag, "setduration");
            }
            // Observers are told the duration first; Prepared then replaces it as the held value.
            states.set(new PlayerState.Duration(player.getDuration()));
            states.set(PlayerState.Prepared.INSTANCE);
        }

        // One update chain per track: the previous track's chain ends here.
        handler.removeCallbacks(progressUpdater);
        handler.postDelayed(progressUpdater, 100L);
        durationListener.onDurationChanged(mediaPlayer.getDuration());
    }

    public final void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            savedPosition = mediaPlayer.getCurrentPosition();
            states.set(PlayerState.Paused.INSTANCE);
        }
    }

    /** Stops the track and its progress updates; play() can start another one. */
    public final void stop() {
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        states.set(PlayerState.Idle.INSTANCE);
    }

    /** Stops and frees the track; the shared player stays usable for the next play(). */
    public final void release() {
        stop();
        mediaPlayer.reset();
    }

    public final void play(String path) {
        try {
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            // reset puts the player back in its idle state, which setDataSource requires, whether
            // or not a track was loaded before.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Throwable thrown) {
            // A checked failure, such as an IOException from setDataSource, leaves here unwrapped
            // and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getLoggerTag() {
        return s1.b(this);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.removeCallbacks(progressUpdater);
        states.set(PlayerState.Completed.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
