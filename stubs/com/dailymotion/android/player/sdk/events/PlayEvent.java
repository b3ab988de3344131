// Stand-in for the Dailymotion player SDK (com.dailymotion.android.player.sdk.events.PlayEvent): the player's "play" event.
package com.dailymotion.android.player.sdk.events;

public class PlayEvent extends PlayerEvent {
    public PlayEvent(String name, String payload) {
        super(name, payload);
    }
}
