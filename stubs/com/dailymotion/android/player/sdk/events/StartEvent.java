// Stand-in for the Dailymotion player SDK (com.dailymotion.android.player.sdk.events.StartEvent): the player's "start" event.
package com.dailymotion.android.player.sdk.events;

public class StartEvent extends PlayerEvent {
    public StartEvent(String name, String payload) {
        super(name, payload);
    }
}
