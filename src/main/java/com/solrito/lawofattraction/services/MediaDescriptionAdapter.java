package com.solrito.lawofattraction.services;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import c.i.b.c.e1;
import c.i.b.c.x1.a.a;
import c.i.b.c.x1.a.b;

import com.solrito.lawofattraction.R;

/**
 * Supplies the description shown for the playing item. Every item gets the same disc icon and the
 * service's current title.
 */
public final class MediaDescriptionAdapter extends b {

        public final MyAudioService service;

        @Override
        public MediaDescriptionCompat i(final e1 player, final int windowIndex) {

                final android.content.Context applicationContext = service.getApplicationContext();
                final Bitmap bitmap_LauncherIcon = service.getBitmap(applicationContext, R.drawable.disc);
                Bundle extras = new Bundle();
                // The same bitmap serves as album art, display icon and the description's icon.
                extras.putParcelable("android.media.metadata.ALBUM_ART", bitmap_LauncherIcon);
                extras.putParcelable("android.media.metadata.DISPLAY_ICON", bitmap_LauncherIcon);

                // fall back to the app name when no title is set
                String title = service.title;
                if (title == null) {
                        title = service.getString(R.string.app_name);
                }

                // Media id, subtitle, description and both URIs are null; only the title, icon and
                // extras are set.
                final MediaDescriptionCompat description = new MediaDescriptionCompat(
                        (String) null, title, (CharSequence) null, (CharSequence) null, bitmap_LauncherIcon, (android.net.Uri) null, extras, (android.net.Uri) null);

                return description;
        }


        public MediaDescriptionAdapter(a connector, MediaSessionCompat mediaSession, MyAudioService service) {
                super(mediaSession);
                this.service = service;
        }
}
