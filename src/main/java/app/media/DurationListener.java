/*
 * Receives the prepared track's length in milliseconds from AudioPlayer.onPrepared.
 */
package app.media;

public interface DurationListener {

    void onDurationChanged(int duration);
}
