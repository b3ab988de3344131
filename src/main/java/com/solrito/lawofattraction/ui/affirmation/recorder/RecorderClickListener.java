/*
 * Handles clicks for the four recorder controls, choosing the branch by kind, with target always
 * cast to RecorderActivity. Record starts an asynchronous RECORD_AUDIO permission check and
 * observes the recorder's timer text. Stop ends the recording and resets the buttons. Play opens
 * the inline player and plays the recorded file. Music opens the background music dialog. Checked
 * exceptions, such as those from MediaPlayer, are rethrown unchanged through sneakyThrow.
 */
package com.solrito.lawofattraction.ui.affirmation.recorder;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.media.AudioRecorder;
import app.media.IconResetListener;
import app.media.PlayPauseClickListener;
import app.recorder.dialogs.BackgroundMusicDialog;
import app.recorder.dialogs.RecordPermissionListener;
import app.recorder.dialogs.RecorderTextObserver;

import com.karumi.dexter.Dexter;
import com.romainpiel.shimmer.ShimmerTextView;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.AffSubItem;

/** Click handler for the record (0), stop (1), play (2) and music (3) buttons. */
public final class RecorderClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public RecorderClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        try {
            int kind2 = this.kind;
            if (kind2 != 0) {
                if (kind2 == 1) {
                    RecorderActivity activity = (RecorderActivity) this.target;
                    RecorderViewModel model = activity.getViewModel();
                    // After stopping, the button state becomes record on, stop off and play on, so
                    // the new file can be played back.
                    model.myRecorder.stopRecording();
                    TextView textView = (ShimmerTextView) model.activity._$_findCachedViewById(R.id.shimmerTextView);
                    textView.setVisibility(View.GONE);
                    Button button = (Button) model.activity._$_findCachedViewById(R.id.btnRecord);
                    button.setEnabled(true);
                    ((Button) model.activity._$_findCachedViewById(R.id.btnStop)).setEnabled(false);
                    Button button2 = (Button) model.activity._$_findCachedViewById(R.id.btnPlay);
                    button2.setEnabled(true);
                    // The background music player is stopped only when musicPath is set.
                    if (model.musicPath != null) {
                        model.myMusicPlayer.stop();
                    }
                } else if (kind2 == 2) {
                    LinearLayout linearLayout = (LinearLayout) ((RecorderActivity) this.target)._$_findCachedViewById(R.id.player);
                    linearLayout.setVisibility(View.VISIBLE);
                    AudioRecorder recorder = ((RecorderActivity) this.target).getViewModel().myRecorder;
                    SeekBar seekBar = (SeekBar) ((RecorderActivity) this.target)._$_findCachedViewById(R.id.seekbar);
                    TextView textView = (TextView) ((RecorderActivity) this.target)._$_findCachedViewById(R.id.txtStart);
                    TextView textView2 = (TextView) ((RecorderActivity) this.target)._$_findCachedViewById(R.id.txtEnd);
                    ImageButton imageButton = (ImageButton) ((RecorderActivity) this.target)._$_findCachedViewById(R.id.btnPlayMedia);
                    // The recorder's seekBarUpdater moves this seek bar and start label while
                    // playback runs.
                    recorder.seekBar = seekBar;
                    recorder.startTimeText = textView;
                    textView.setText("00:00");
                    // Releasing the old player and removing any pending update first keeps
                    // repeated play presses from leaving two players or two update loops running.
                    if (recorder.mediaPlayer != null) recorder.mediaPlayer.release();
                    recorder.handler.removeCallbacks(recorder.seekBarUpdater);
                    (recorder.mediaPlayer = new MediaPlayer()).reset();
                    recorder.mediaPlayer.setDataSource(recorder.outputFilePath);
                    // prepare is synchronous. If the file at outputFilePath cannot be read, its
                    // exception propagates through sneakyThrow.
                    recorder.mediaPlayer.prepare();
                    recorder.mediaPlayer.start();
                    // Both use the duration in milliseconds. A recording of 12500 ms gives a seek
                    // bar max of 12500, and the end label is formatTime(12500).
                    seekBar.setMax(recorder.mediaPlayer.getDuration());
                    textView2.setText(recorder.formatTime(recorder.mediaPlayer.getDuration()));
                    // Starts the periodic seek bar and elapsed time updates.
                    recorder.handler.postDelayed(recorder.seekBarUpdater, 100L);
                    imageButton.setImageResource(R.drawable.icon_pause);
                    // From now on the play/pause button controls this player, and the completion
                    // listener resets its icon.
                    imageButton.setOnClickListener(new PlayPauseClickListener(recorder, imageButton));
                    recorder.mediaPlayer.setOnCompletionListener(new IconResetListener(imageButton));
                } else if (kind2 == 3) {
                    new BackgroundMusicDialog().show(((RecorderActivity) this.target).getSupportFragmentManager(), "music");
                } else {
                    throw null;
                }
            } else {
                RecorderActivity activity = (RecorderActivity) this.target;
                AffSubItem item = activity.item;
                // With no item there is nothing to record, so the click is ignored.
                if (item != null) {
                    RecorderViewModel model = activity.getViewModel();
                    String title = item.getTitle();
                    TextView textView = (ShimmerTextView) model.activity._$_findCachedViewById(R.id.shimmerTextView);
                    textView.setVisibility(View.VISIBLE);
                    // The check runs asynchronously. The result and the item title go to
                    // RecordPermissionListener, which switches record and stop once recording runs.
                    Dexter.withActivity(model.activity).withPermission("android.permission.RECORD_AUDIO")
                            .withListener(new RecordPermissionListener(model, title)).check();
                    // Observed with the activity as lifecycle owner, so updates stop when the
                    // activity is destroyed.
                    LiveData recordingTime = model.myRecorder.timerText;
                    recordingTime.observe(model.activity, new RecorderTextObserver<>(model));
                    LinearLayout linearLayout = (LinearLayout) ((RecorderActivity) this.target)._$_findCachedViewById(R.id.player);
                    // The player is hidden while a new recording is made.
                    linearLayout.setVisibility(View.GONE);
                }
            }
        } catch (Throwable th) {
            // The declared return type lets this be written as a throw, but sneakyThrow itself
            // always throws.
            throw sneakyThrow(th);
        }
    }

    /** Rethrows checked exceptions (e.g. from the media player) without declaring them. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original Throwable is thrown with its own type.
        throw (T) thrown;
    }
}
