/*
 * Supplies the media session with a description for each item in the player's timeline. Every item
 * gets the same disc image as art and icon and the service's current title, so windowIndex does
 * not change the result.
 */
package com.solrito.lawofattraction.services;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;

import com.solrito.lawofattraction.R;

public final class MediaDescriptionAdapter extends TimelineQueueNavigator {

        /**
         * Source of the context, bitmap and title; it is read again on each call, so a change to
         * its title shows in the next description.
         */
        public final MyAudioService service;

        @Override
        public MediaDescriptionCompat getMediaDescription(final Player player, final int windowIndex) {

                final android.content.Context applicationContext = service.getApplicationContext();
                final Bitmap bitmap_LauncherIcon = service.getBitmap(applicationContext, R.drawable.disc);
                Bundle extras = new Bundle();
                // Both metadata keys carry the same bitmap, so the session shows it as album art
                // and as the display icon.
                extras.putParcelable("android.media.metadata.ALBUM_ART", bitmap_LauncherIcon);
                extras.putParcelable("android.media.metadata.DISPLAY_ICON", bitmap_LauncherIcon);

                // fall back to the app name when no title is set
                String title = service.title;
                if (title == null) {
                        title = service.getString(R.string.app_name);
                }

                final MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                        .setTitle(title).setIconBitmap(bitmap_LauncherIcon).setExtras(extras).build();

                return description;
        }


        public MediaDescriptionAdapter(MediaSessionConnector connector, MediaSessionCompat mediaSession, MyAudioService service) {
                super(mediaSession);
                this.service = service;
        }
}
