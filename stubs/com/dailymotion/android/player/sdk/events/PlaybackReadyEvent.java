// Stand-in for the Dailymotion player SDK (com.dailymotion.android.player.sdk.events.PlaybackReadyEvent): the player's "playback_ready" event.
package com.dailymotion.android.player.sdk.events;

public class PlaybackReadyEvent extends PlayerEvent {
    public PlaybackReadyEvent(String name, String payload) {
        super(name, payload);
    }
}
