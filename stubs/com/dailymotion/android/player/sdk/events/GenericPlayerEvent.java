// Stand-in for the Dailymotion player SDK (com.dailymotion.android.player.sdk.events.GenericPlayerEvent): the player's "(any other)" event.
package com.dailymotion.android.player.sdk.events;

public class GenericPlayerEvent extends PlayerEvent {
    public GenericPlayerEvent(String name, String payload) {
        super(name, payload);
    }
}
