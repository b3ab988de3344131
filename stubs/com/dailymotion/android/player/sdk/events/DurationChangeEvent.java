// Stand-in for the Dailymotion player SDK (com.dailymotion.android.player.sdk.events.DurationChangeEvent): the player's "durationchange" event.
package com.dailymotion.android.player.sdk.events;

public class DurationChangeEvent extends PlayerEvent {
    public DurationChangeEvent(String name, String payload) {
        super(name, payload);
    }
}
