// Stand-in for the Dailymotion player SDK (com.dailymotion.android.player.sdk.events.VideoStartEvent): the player's "video_start" event.
package com.dailymotion.android.player.sdk.events;

public class VideoStartEvent extends PlayerEvent {
    public VideoStartEvent(String name, String payload) {
        super(name, payload);
    }
}
