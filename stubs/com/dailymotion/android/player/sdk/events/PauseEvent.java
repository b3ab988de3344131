// Stand-in for the Dailymotion player SDK (com.dailymotion.android.player.sdk.events.PauseEvent): the player's "pause" event.
package com.dailymotion.android.player.sdk.events;

public class PauseEvent extends PlayerEvent {
    public PauseEvent(String name, String payload) {
        super(name, payload);
    }
}
