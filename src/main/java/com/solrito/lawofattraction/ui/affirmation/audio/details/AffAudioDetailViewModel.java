/*
 * Backs the audio detail screen by holding the injected player holder and file downloader. As the
 * downloader's finish listener, it turns a completed download into playback. The activity must set
 * the activity field before the download starts, because the callback reads that activity's item
 * and views.
 */
package com.solrito.lawofattraction.ui.affirmation.audio.details;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModel;

import app.media.DownloadFinishListener;
import app.media.ExoPlayerHolder;
import app.media.FileDownloader;
import app.media.LoadingDialog;

import com.google.android.exoplayer2.ui.PlayerView;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.AffSubItem;
import com.solrito.lawofattraction.services.MyAudioService;

import java.io.File;

import javax.inject.Inject;

public final class AffAudioDetailViewModel extends ViewModel implements DownloadFinishListener {
    public AffAudioDetailActivity activity;
    public LoadingDialog myLoading;
    public final ExoPlayerHolder myExoPlayer;
    public final FileDownloader myDownloader;

    @Override
    public void onDownloadFinished(Context context) {
        // Relies on the activity having created myLoading before the download began.
        myLoading.dismiss();
        StringBuilder builder = new StringBuilder().append(activity.getApplicationInfo().dataDir).append("/downloads/");
        AffSubItem item = activity.item;
        String audio;
        // A null item or audio name is replaced instead of causing an exception, so a path is
        // still built and the existence check below decides whether anything plays.
        if (item == null || (audio = item.getAudio()) == null) {
            audio = "";
        }
        String audioPath = builder.append(audio).append(".mp3").toString();
        if (new File(audioPath).exists()) {
            Intent intent = MyAudioService.createPlayIntent(activity, item != null ? item.getTitle() : "", audioPath, 0L);
            activity.startService(intent);
            PlayerView playerView = (PlayerView) activity._$_findCachedViewById(R.id.exoPlayView);
            playerView.setPlayer(myExoPlayer.player);
        }
    }

    @Inject
    public AffAudioDetailViewModel(ExoPlayerHolder myExoPlayer, FileDownloader myDownloader) {
        super();
        this.myExoPlayer = myExoPlayer;
        this.myDownloader = myDownloader;
    }

    @Override
    public void onProgress(int progress) {}

    /** Leaving the screen for good: a download still running keeps its file but no longer calls this screen. */
    @Override
    protected void onCleared() {
        // The identity check clears the listener only while it is still this model, so a listener
        // set by a later screen stays in place.
        if (myDownloader.listener == this) {
            myDownloader.setDownloadFinishListener(null);
        }
    }
}
