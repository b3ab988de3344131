/*
 * Shared listener that turns on looping when a MediaPlayer finishes preparing, so the audio
 * repeats until stopped.
 */
package gartato.detail;

import android.media.MediaPlayer;

import s.p.b.j_2;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * One stateless instance, built in the static block, serves every player.
     */
    public static final LoopingPreparedListener INSTANCE;

    @Override
    public final void onPrepared(MediaPlayer it) {
        j_2.d(it, "it");
        it.setLooping(true);
    }

    static {
        LoopingPreparedListener listener = new LoopingPreparedListener();
        INSTANCE = listener;
    }
}
