// Stand-in for the Dailymotion player SDK (com.dailymotion.android.player.sdk.events.PlayerEventFactory): turns an event name into its event class.
package com.dailymotion.android.player.sdk.events;

import java.util.Map;

public class PlayerEventFactory {
    /**
     * The map is ignored, so each event holds only its name and payload, while the SDK reads event
     * fields from that map.
     */
    public PlayerEvent createPlayerEvent(String event, Map<String, String> map, String payload) {
        switch (event) {
            case "apiready":
                return new ApiReadyEvent(event, payload);
            case "start":
                return new StartEvent(event, payload);
            case "end":
                return new EndEvent(event, payload);
            case "play":
                return new PlayEvent(event, payload);
            case "pause":
                return new PauseEvent(event, payload);
            case "playing":
                return new PlayingEvent(event, payload);
            case "video_start":
                return new VideoStartEvent(event, payload);
            case "video_end":
                return new VideoEndEvent(event, payload);
            case "timeupdate":
                return new TimeUpdateEvent(event, payload);
            case "durationchange":
                return new DurationChangeEvent(event, payload);
            case "playback_ready":
                return new PlaybackReadyEvent(event, payload);
            case "fullscreen_toggle_requested":
                return new FullScreenToggleRequestedEvent(event, payload);
            default:
                return new GenericPlayerEvent(event, payload);
        }
    }
}
