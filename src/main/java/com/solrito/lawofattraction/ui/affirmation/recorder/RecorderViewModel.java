/*
 * Holds the recorder, music player, database, ad manager and downloader, all injected, together
 * with mutable screen state shared with RecorderActivity and RecorderClickListener. That state
 * covers whether a recording exists, the loading dialog, the activity reference and the chosen
 * music path. It receives download-finished and duration callbacks, and only the download callback
 * does anything.
 */
package com.solrito.lawofattraction.ui.affirmation.recorder;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import app.media.AdManager;
import app.media.AudioPlayer;
import app.media.AudioRecorder;
import app.media.DownloadFinishListener;
import app.media.DurationListener;
import app.media.FileDownloader;
import app.media.LoadingDialog;

import com.solrito.lawofattraction.db.RecorderDB;

import javax.inject.Inject;

public final class RecorderViewModel extends ViewModel implements DownloadFinishListener, DurationListener {

    public final AudioRecorder myRecorder;

    public final AudioPlayer myMusicPlayer;

    public final RecorderDB recorderDB;

    public final AdManager myUtils;

    public final FileDownloader myDownloader;

    public boolean hasRecording;

    public LoadingDialog myLoading;

    /**
     * Set by RecorderActivity.onCreate. It is null until then, so the dialogs and listeners that
     * use it need onCreate to have run.
     */
    public RecorderActivity activity;

    /**
     * A null value means no background music was chosen. The stop branch reads it before stopping
     * the music player.
     */
    public String musicPath;

    @Inject
    public RecorderViewModel(AudioRecorder myRecorder, AudioPlayer myMusicPlayer, RecorderDB recorderDB, AdManager myUtils, FileDownloader myDownloader) {
        this.myRecorder = myRecorder;
        this.myMusicPlayer = myMusicPlayer;
        this.recorderDB = recorderDB;
        this.myUtils = myUtils;
        this.myDownloader = myDownloader;
    }

    public final RecorderActivity getActivity() {
        return this.activity;
    }

    @Override
    public void onDownloadFinished(Context context) {
        // myLoading must be assigned before the download finishes, otherwise dismiss throws
        // NullPointerException.
        this.myLoading.dismiss();
        // The toast uses the activity as its context instead of the context argument.
        Toast makeText = Toast.makeText(getActivity(), "set background music finish", Toast.LENGTH_SHORT);
        makeText.show();
    }

    // No-op.
    @Override
    public void onDurationChanged(int i) {
    }

    // No-op.
    @Override
    public void onProgress(int i) {
    }
}
