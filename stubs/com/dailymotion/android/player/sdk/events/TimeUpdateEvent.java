// Stand-in for the Dailymotion player SDK (com.dailymotion.android.player.sdk.events.TimeUpdateEvent): the player's "timeupdate" event.
package com.dailymotion.android.player.sdk.events;

public class TimeUpdateEvent extends PlayerEvent {
    public TimeUpdateEvent(String name, String payload) {
        super(name, payload);
    }
}
