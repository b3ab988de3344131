// Stand-in for the Dailymotion player SDK (com.dailymotion.android.player.sdk.events.FullScreenToggleRequestedEvent): the player's "fullscreen_toggle_requested" event.
package com.dailymotion.android.player.sdk.events;

public class FullScreenToggleRequestedEvent extends PlayerEvent {
    public FullScreenToggleRequestedEvent(String name, String payload) {
        super(name, payload);
    }
}
