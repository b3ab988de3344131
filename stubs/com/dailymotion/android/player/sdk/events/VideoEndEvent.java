// Stand-in for the Dailymotion player SDK (com.dailymotion.android.player.sdk.events.VideoEndEvent): the player's "video_end" event.
package com.dailymotion.android.player.sdk.events;

public class VideoEndEvent extends PlayerEvent {
    public VideoEndEvent(String name, String payload) {
        super(name, payload);
    }
}
