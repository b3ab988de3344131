// Stand-in for ExoPlayer's media-session extension (com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector, not served at 2.14.2): keeps a MediaSessionCompat's playback state, metadata and queue in step with a real ExoPlayer Player and sends the session's transport controls to it.
package com.google.android.exoplayer2.ext.mediasession;

import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.Player;

import java.util.List;

public final class MediaSessionConnector {
    public static final long DEFAULT_PLAYBACK_ACTIONS = PlaybackStateCompat.ACTION_PLAY_PAUSE
            | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_STOP
            | PlaybackStateCompat.ACTION_SEEK_TO;

    public interface CommandReceiver {
        boolean onCommand(Player player, ControlDispatcher controlDispatcher, String command, Bundle extras,
                ResultReceiver cb);
    }

    public interface QueueNavigator extends CommandReceiver {
        long ACTIONS = PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;

        long getSupportedQueueNavigatorActions(Player player);

        void onTimelineChanged(Player player);

        void onCurrentWindowIndexChanged(Player player);

        long getActiveQueueItemId(Player player);

        void onSkipToPrevious(Player player, ControlDispatcher controlDispatcher);

        void onSkipToQueueItem(Player player, ControlDispatcher controlDispatcher, long id);

        void onSkipToNext(Player player, ControlDispatcher controlDispatcher);
    }

    public final MediaSessionCompat mediaSession;
    private final PlayerListener playerListener = new PlayerListener();
    private final SessionCallback sessionCallback = new SessionCallback();
    private ControlDispatcher controlDispatcher = new DefaultControlDispatcher();
    private long enabledPlaybackActions = DEFAULT_PLAYBACK_ACTIONS;
    private Player player;
    private QueueNavigator queueNavigator;

    public MediaSessionConnector(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
    }

    /** Connects the session to the player (null disconnects it). */
    public void setPlayer(Player player) {
        // Any player is accepted and its own looper is used, while the extension requires the
        // player's looper to match the connector's and throws otherwise.
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
            mediaSession.setCallback(sessionCallback, new android.os.Handler(
                    player.getApplicationLooper() != null ? player.getApplicationLooper() : Looper.getMainLooper()));
        } else {
            mediaSession.setCallback(null);
        }
        invalidateMediaSessionQueue();
        invalidateMediaSessionPlaybackState();
        invalidateMediaSessionMetadata();
    }

    public void setControlDispatcher(ControlDispatcher controlDispatcher) {
        this.controlDispatcher = controlDispatcher != null ? controlDispatcher : new DefaultControlDispatcher();
    }

    public void setEnabledPlaybackActions(long enabledPlaybackActions) {
        // The mask leaves only these five actions, so rewind, fast-forward, repeat and shuffle can
        // never be enabled; the extension's mask also allows them.
        this.enabledPlaybackActions = enabledPlaybackActions & DEFAULT_PLAYBACK_ACTIONS;
        invalidateMediaSessionPlaybackState();
    }

    public void setQueueNavigator(QueueNavigator queueNavigator) {
        this.queueNavigator = queueNavigator;
        invalidateMediaSessionQueue();
        invalidateMediaSessionPlaybackState();
    }

    public void invalidateMediaSessionPlaybackState() {
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        if (player == null) {
            builder.setActions(0).setState(PlaybackStateCompat.STATE_NONE, 0, 0, 0);
            mediaSession.setPlaybackState(builder.build());
            return;
        }
        long actions = enabledPlaybackActions;
        if (queueNavigator != null) {
            actions |= QueueNavigator.ACTIONS & queueNavigator.getSupportedQueueNavigatorActions(player);
            builder.setActiveQueueItemId(queueNavigator.getActiveQueueItemId(player));
        }
        float speed = player.getPlaybackParameters().speed;
        builder.setActions(actions)
                .setBufferedPosition(player.getBufferedPosition())
                .setState(sessionState(player), player.getCurrentPosition(), player.isPlaying() ? speed : 0,
                        android.os.SystemClock.elapsedRealtime());
        mediaSession.setPlaybackState(builder.build());
    }

    /** Title, subtitle and art of the active queue item, plus the duration. */
    public void invalidateMediaSessionMetadata() {
        // No metadata provider can be set here, while the extension lets one replace this default
        // metadata building.
        if (player == null || player.getCurrentTimeline().isEmpty()) {
            mediaSession.setMetadata(null);
            return;
        }
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        long duration = player.getDuration();
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration == C.TIME_UNSET ? -1 : duration);
        MediaDescriptionCompat description = activeDescription();
        if (description != null) {
            if (description.getTitle() != null) {
                builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, description.getTitle().toString());
                builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, description.getTitle().toString());
            }
            if (description.getSubtitle() != null) {
                builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
                        description.getSubtitle().toString());
            }
            if (description.getIconBitmap() != null) {
                builder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, description.getIconBitmap());
            }
            if (description.getMediaId() != null) {
                builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, description.getMediaId());
            }
        }
        mediaSession.setMetadata(builder.build());
    }

    public void invalidateMediaSessionQueue() {
        if (queueNavigator != null && player != null) {
            queueNavigator.onTimelineChanged(player);
        }
    }

    private MediaDescriptionCompat activeDescription() {
        if (queueNavigator == null) {
            return null;
        }
        long activeId = queueNavigator.getActiveQueueItemId(player);
        MediaControllerCompat controller = mediaSession.getController();
        List<MediaSessionCompat.QueueItem> queue = controller != null ? controller.getQueue() : null;
        if (queue != null) {
            for (MediaSessionCompat.QueueItem item : queue) {
                if (item.getQueueId() == activeId) {
                    return item.getDescription();
                }
            }
        }
        return null;
    }

    /**
     * STATE_ERROR is never reported here; the extension switches to it when the player has an
     * error.
     */
    private static int sessionState(Player player) {
        switch (player.getPlaybackState()) {
            case Player.STATE_BUFFERING:
                return player.getPlayWhenReady() ? PlaybackStateCompat.STATE_BUFFERING : PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_READY:
                return player.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_ENDED:
                return PlaybackStateCompat.STATE_STOPPED;
            case Player.STATE_IDLE:
            default:
                return PlaybackStateCompat.STATE_NONE;
        }
    }

    private final class PlayerListener implements Player.Listener {
        @Override
        public void onEvents(Player eventPlayer, Player.Events events) {
            boolean invalidateMetadata = false;
            if (events.contains(Player.EVENT_TIMELINE_CHANGED)) {
                invalidateMediaSessionQueue();
                invalidateMetadata = true;
            }
            if (events.contains(Player.EVENT_POSITION_DISCONTINUITY)
                    || events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION)) {
                if (queueNavigator != null) {
                    queueNavigator.onCurrentWindowIndexChanged(eventPlayer);
                }
                invalidateMetadata = true;
            }
            invalidateMediaSessionPlaybackState();
            if (invalidateMetadata) {
                invalidateMediaSessionMetadata();
            }
        }
    }

    /**
     * Prepare-from, rewind, fast-forward, repeat, shuffle and rating calls are not overridden, so
     * the compat defaults do nothing with them.
     */
    private final class SessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {
            // Controls run here even when their action is not in the enabled set, while the
            // extension ignores such controls.
            if (player == null) {
                return;
            }
            if (player.getPlaybackState() == Player.STATE_IDLE) {
                controlDispatcher.dispatchPrepare(player);
            } else if (player.getPlaybackState() == Player.STATE_ENDED) {
                controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(), C.TIME_UNSET);
            }
            controlDispatcher.dispatchSetPlayWhenReady(player, true);
        }

        @Override
        public void onPause() {
            if (player != null) {
                controlDispatcher.dispatchSetPlayWhenReady(player, false);
            }
        }

        @Override
        public void onSeekTo(long positionMs) {
            if (player != null) {
                controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(), positionMs);
            }
        }

        @Override
        public void onStop() {
            if (player != null) {
                controlDispatcher.dispatchStop(player, true);
            }
        }

        @Override
        public void onSkipToNext() {
            if (player != null && queueNavigator != null) {
                queueNavigator.onSkipToNext(player, controlDispatcher);
            }
        }

        @Override
        public void onSkipToPrevious() {
            if (player != null && queueNavigator != null) {
                queueNavigator.onSkipToPrevious(player, controlDispatcher);
            }
        }

        @Override
        public void onSkipToQueueItem(long id) {
            if (player != null && queueNavigator != null) {
                queueNavigator.onSkipToQueueItem(player, controlDispatcher, id);
            }
        }

        @Override
        public void onCommand(String command, Bundle extras, ResultReceiver cb) {
            // Commands go only to the queue navigator; the extension also lets other command
            // receivers be registered.
            if (player != null && queueNavigator != null) {
                queueNavigator.onCommand(player, controlDispatcher, command, extras, cb);
            }
        }
    }
}
