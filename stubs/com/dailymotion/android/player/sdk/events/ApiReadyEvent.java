// Stand-in for the Dailymotion player SDK (com.dailymotion.android.player.sdk.events.ApiReadyEvent): the player's "apiready" event.
package com.dailymotion.android.player.sdk.events;

public class ApiReadyEvent extends PlayerEvent {
    public ApiReadyEvent(String name, String payload) {
        super(name, payload);
    }
}
