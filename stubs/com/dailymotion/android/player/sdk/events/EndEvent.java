// Stand-in for the Dailymotion player SDK (com.dailymotion.android.player.sdk.events.EndEvent): the player's "end" event.
package com.dailymotion.android.player.sdk.events;

public class EndEvent extends PlayerEvent {
    public EndEvent(String name, String payload) {
        super(name, payload);
    }
}
