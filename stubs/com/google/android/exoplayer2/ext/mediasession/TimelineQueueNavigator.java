// Stand-in for ExoPlayer's media-session extension (com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator, not served at 2.14.2): publishes a window of the player's timeline as the session queue and skips through it.
package com.google.android.exoplayer2.ext.mediasession;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.List;

/**
 * Timeline and window-index callbacks either republish the queue or just move activeQueueItemId,
 * which doubles as the queue item id because ids are window indices; the skip methods seek through
 * the ControlDispatcher and do nothing on an empty timeline or during an ad.
 */
public abstract class TimelineQueueNavigator implements MediaSessionConnector.QueueNavigator {
    public static final long MAX_POSITION_FOR_SEEK_TO_PREVIOUS = 3000;
    public static final int DEFAULT_MAX_QUEUE_SIZE = 10;

    private final MediaSessionCompat mediaSession;
    private final int maxQueueSize;
    private long activeQueueItemId = MediaSessionCompat.QueueItem.UNKNOWN_ID;

    public TimelineQueueNavigator(MediaSessionCompat mediaSession) {
        this(mediaSession, DEFAULT_MAX_QUEUE_SIZE);
    }

    public TimelineQueueNavigator(MediaSessionCompat mediaSession, int maxQueueSize) {
        if (maxQueueSize <= 0) {
            throw new IllegalArgumentException("maxQueueSize must be > 0");
        }
        this.mediaSession = mediaSession;
        this.maxQueueSize = maxQueueSize;
    }

    /** The description of the window at windowIndex, shown for that queue item. */
    public abstract MediaDescriptionCompat getMediaDescription(Player player, int windowIndex);

    @Override
    public long getSupportedQueueNavigatorActions(Player player) {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty() || player.isPlayingAd()) {
            return 0;
        }
        long actions = PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
        if (timeline.getWindowCount() > 1) {
            actions |= PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM;
        }
        if (player.getNextWindowIndex() != C.INDEX_UNSET) {
            actions |= PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
        }
        return actions;
    }

    @Override
    public final void onTimelineChanged(Player player) {
        publishFloatingQueueWindow(player);
    }

    @Override
    public final void onCurrentWindowIndexChanged(Player player) {
        if (activeQueueItemId == MediaSessionCompat.QueueItem.UNKNOWN_ID
                || player.getCurrentTimeline().getWindowCount() > maxQueueSize) {
            publishFloatingQueueWindow(player);
        } else if (!player.getCurrentTimeline().isEmpty()) {
            activeQueueItemId = player.getCurrentWindowIndex();
        }
    }

    @Override
    public final long getActiveQueueItemId(Player player) {
        return activeQueueItemId;
    }

    @Override
    public void onSkipToPrevious(Player player, ControlDispatcher controlDispatcher) {
        if (player.getCurrentTimeline().isEmpty() || player.isPlayingAd()) {
            return;
        }
        int previous = player.getPreviousWindowIndex();
        if (previous == C.INDEX_UNSET || player.getCurrentPosition() > MAX_POSITION_FOR_SEEK_TO_PREVIOUS) {
            controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(), 0);
        } else {
            controlDispatcher.dispatchSeekTo(player, previous, C.TIME_UNSET);
        }
    }

    @Override
    public void onSkipToQueueItem(Player player, ControlDispatcher controlDispatcher, long id) {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty() || player.isPlayingAd()) {
            return;
        }
        if (id >= 0 && id < timeline.getWindowCount()) {
            controlDispatcher.dispatchSeekTo(player, (int) id, C.TIME_UNSET);
        }
    }

    @Override
    public void onSkipToNext(Player player, ControlDispatcher controlDispatcher) {
        if (player.getCurrentTimeline().isEmpty() || player.isPlayingAd()) {
            return;
        }
        int next = player.getNextWindowIndex();
        if (next != C.INDEX_UNSET) {
            controlDispatcher.dispatchSeekTo(player, next, C.TIME_UNSET);
        }
    }

    @Override
    public boolean onCommand(Player player, ControlDispatcher controlDispatcher, String command, Bundle extras,
            ResultReceiver cb) {
        return false;
    }

    /** Up to maxQueueSize windows around the current one, with the window index as queue id. */
    private void publishFloatingQueueWindow(Player player) {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) {
            mediaSession.setQueue(new ArrayList<MediaSessionCompat.QueueItem>());
            activeQueueItemId = MediaSessionCompat.QueueItem.UNKNOWN_ID;
            return;
        }
        int windowCount = timeline.getWindowCount();
        int current = player.getCurrentWindowIndex();
        int size = Math.min(maxQueueSize, windowCount);
        // Unlike ExoPlayer, which walks outward from the current window along the player's shuffle
        // order, this takes a contiguous index range centred on it where it can: maxQueueSize 10,
        // 25 windows and current 24 give first = max(0, min(20, 15)) = 15, so items 15 to 24.
        int first = Math.max(0, Math.min(current - (size - 1) / 2, windowCount - size));
        List<MediaSessionCompat.QueueItem> queue = new ArrayList<>(size);
        for (int index = first; index < first + size; index++) {
            queue.add(new MediaSessionCompat.QueueItem(getMediaDescription(player, index), index));
        }
        mediaSession.setQueue(queue);
        activeQueueItemId = current;
    }
}
