/*
 * Plays one audio at a time on the app-wide player and exposes it through a media session.
 * onCreate injects the player holder, then builds an active session and links it to that player
 * through a connector whose queue navigator is given this service. Each start intent that carries
 * a path replaces the loaded item, seeks to the given position and plays. onDestroy detaches the
 * player from the connector before it releases the session, and it leaves the player itself
 * running.
 */
package com.solrito.lawofattraction.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.content.ContextCompat;

import app.core.main.service.ServiceInjector;
import app.media.ExoPlayerHolder;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

/**
 * Started service that plays one audio (a local path or a URL) from a position on the app-wide player, with a
 * media session whose description shows the title and the disc icon.
 */
public final class MyAudioService extends Service implements n.a.b.b {
    /**
     * These extra keys are written by createPlayIntent and read back by onStartCommand, so the two
     * must stay in step.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_POSITION = "position";

    public volatile n.a.a.c.c.f componentManager;
    public final Object lock = new Object();
    /**
     * This guards the inject call, so dependencies are injected only once per instance.
     */
    public boolean injected = false;

    public ExoPlayerHolder myExoPlayer;
    /**
     * Set from each start intent that carries a path, and kept unchanged by starts without one.
     */
    public String title;
    public MediaSessionCompat mediaSession;
    public MediaSessionConnector mediaSessionConnector;

    /**
     * The intent that plays pathOrUrl under title from positionMs.
     */
    public static Intent createPlayIntent(Context context, String title, String pathOrUrl, long positionMs) {
        Intent intent = new Intent(context, MyAudioService.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_PATH, pathOrUrl);
        intent.putExtra(EXTRA_POSITION, positionMs);
        return intent;
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists. The second check inside the
        // lock stops two racing threads from each creating one, and volatile lets other threads
        // see the finished reference.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new n.a.a.c.c.f(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection has to run before myExoPlayer is read a few lines down, because that field is
        // null until then.
        if (!injected) {
            injected = true;
            ((ServiceInjector) generatedComponent()).inject(this);
        }
        super.onCreate();
        mediaSession = new MediaSessionCompat(this, "MyAudioService");
        mediaSession.setActive(true);
        mediaSessionConnector = new MediaSessionConnector(mediaSession);
        // The navigator receives the connector, the session and this service.
        mediaSessionConnector.setQueueNavigator(new MediaDescriptionAdapter(mediaSessionConnector, mediaSession, this));
        mediaSessionConnector.setPlayer(myExoPlayer.player);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or one without a path leaves whatever is already loaded untouched.
        String path = intent != null ? intent.getStringExtra(EXTRA_PATH) : null;
        if (path != null) {
            title = intent.getStringExtra(EXTRA_TITLE);
            long position = intent.getLongExtra(EXTRA_POSITION, 0L);
            // The position is in milliseconds, so 30000 starts thirty seconds in, and the call
            // replaces any item loaded before.
            myExoPlayer.player.setMediaItem(MediaItem.fromUri(path), position);
            myExoPlayer.player.prepare();
            // Playback begins on its own as soon as prepare finishes buffering.
            myExoPlayer.player.setPlayWhenReady(true);
        }
        // If the process is killed, the system does not recreate the service until it is
        // explicitly started again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so the service can only be started.
        return null;
    }

    @Override
    public void onDestroy() {
        // The player is detached first so the connector stops pushing state into a session that is
        // about to be released.
        mediaSessionConnector.setPlayer(null);
        mediaSession.release();
        super.onDestroy();
    }

    /**
     * Draws a drawable resource into a bitmap (48 x 48 px when the drawable has no size of its own).
     */
    public Bitmap getBitmap(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // A drawable that reports no size, such as a plain colour returning -1, is drawn at 48 x
        // 48.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 48;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 48;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawable bounds start empty, so without this call nothing would be painted into the
        // bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
