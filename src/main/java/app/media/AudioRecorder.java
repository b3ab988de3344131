/*
 * Records microphone audio to files in a recorder folder under the app's data directory and
 * publishes the elapsed time as text through timerText. startRecording builds a new MediaRecorder
 * and a one-second CountDownTimer for each recording. stopRecording has to follow it; it stops and
 * releases both and sets the text to "Finish". Separately, seekBarUpdater moves seekBar and
 * startTimeText along with mediaPlayer every 100 ms once it is posted to handler; all three fields
 * are assigned from outside and must be set before that.
 */
package app.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import androidx.lifecycle.MutableLiveData;

@Singleton
public final class AudioRecorder {

    public final MutableLiveData<String> timerText = new MutableLiveData<>();

    public final Context context;
    public String recordingDir;
    public MediaRecorder recorder;
    public String outputFilePath;
    public CountDownTimer countDownTimer;

    public int elapsedSeconds;

    public final Handler handler;
    public Runnable seekBarUpdater;

    public MediaPlayer mediaPlayer;
    public SeekBar seekBar;
    public TextView startTimeText;

    /**
     * Hours appear unpadded and only from one hour up: 3,725,000 ms gives "1:02:05" and 65,000 ms
     * gives "01:05".
     */
    public final String formatTime(long millis) {
        String output = "";

        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long hours = TimeUnit.MILLISECONDS.toHours(millis);

        String secondsString = seconds < 10 ? "0" + seconds : "" + seconds;
        String minutesString = minutes < 10 ? "0" + minutes : "" + minutes;

        String hoursString = "" + hours;

        if (hours > 0) {
            output = hoursString + ":";
        }
        output += minutesString + ":" + secondsString;

        return output;
    }

    @Inject
    public AudioRecorder(Context myApp) {
        this.context = myApp;
        recordingDir = myApp.getApplicationInfo().dataDir + "/recorder/";
        if (!new File(recordingDir).exists()) {
            // mkdir creates only the last folder, which is enough because the app's data directory
            // already exists.
            new File(recordingDir).mkdir();
        }
        handler = new Handler();
        seekBarUpdater = new Runnable() {
            @Override
            public void run() {
                // Progress is set in milliseconds, so the bar's max has to be in milliseconds too,
                // such as the track's duration.
                seekBar.setProgress(getMediaPlayer().getCurrentPosition());
                startTimeText.setText(formatTime(getMediaPlayer().getCurrentPosition()));
                handler.postDelayed(this, 100L);
            }
        };
    }

    public final MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public final void startRecording(String filename) {
        try {
            // The file gets an .mp3 name, but the format set below writes an MPEG-4 container with
            // AAC audio.
            outputFilePath = recordingDir + filename + ".mp3";
            elapsedSeconds = 0;
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(outputFilePath);

            // A Long.MAX_VALUE length keeps the timer ticking until stopRecording cancels it; in
            // practice onFinish is not reached.
            countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000L) {
                @Override
                public void onFinish() {
                    timerText.setValue("Finish");
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // The first tick comes at once and reads "0:00:00"; 3,725 s in, the text reads "1:02:05".
                    long seconds = elapsedSeconds++;
                    int minutes = (int) (seconds / 60);
                    int hours = minutes / 60;
                    int remainingMinutes = minutes % 60;
                    timerText.postValue(String.format("%d:%02d:%02d",
                            hours,
                            remainingMinutes, seconds % 60));
                }
            };

            // MediaRecorder needs the source, format, encoder and output file set in this order
            // before prepare, and prepare before start.
            recorder.prepare();
            recorder.start();
            // The timer starts only after recording has begun, so a failed start never leaves a
            // timer running.
            countDownTimer.start();
        } catch (Throwable thrown) {
            // A recorder that could not start is let go before the failure is passed on.
            if (recorder != null) {
                recorder.release();
            }
            throw sneakyThrow(thrown);
        }
    }

    public final void stopRecording() {
        // A released recorder cannot be reused, so startRecording builds a new one each time. Stopping before
        // any data was recorded throws; the recorder and the timer are let go all the same.
        try {
            recorder.stop();
        } finally {
            recorder.release();
            countDownTimer.cancel();
        }
        timerText.setValue("Finish");
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
