// Stand-in for the Dailymotion player SDK (com.dailymotion.android.player.sdk.events.PlayingEvent): the player's "playing" event.
package com.dailymotion.android.player.sdk.events;

public class PlayingEvent extends PlayerEvent {
    public PlayingEvent(String name, String payload) {
        super(name, payload);
    }
}
