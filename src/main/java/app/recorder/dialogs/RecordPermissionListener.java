/*
 * Handles the result of a single runtime permission request for recording. When permission is
 * granted, it marks the view model as recording and starts the recorder on the given file name. It
 * then disables the record button and enables the stop button, and plays the chosen music quietly
 * if its download exists. A denial only shows a toast, and the rationale step just continues the
 * request.
 */
package app.recorder.dialogs;

import android.widget.Button;
import android.widget.Toast;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.affirmation.recorder.RecorderViewModel;

import java.io.File;

public final class RecordPermissionListener implements PermissionListener {
    public final String fileName;
    public final RecorderViewModel viewModel;

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        Toast toast = Toast.makeText(this.viewModel.getActivity(), "Please allow recorder permission for record your voice", Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // Set before the recorder call, so the flag is already true if startRecording fails.
        this.viewModel.hasRecording = true;
        this.viewModel.myRecorder.startRecording(fileName);
        // Record is off and stop is on only once recording runs.
        ((Button) this.viewModel.getActivity()._$_findCachedViewById(R.id.btnRecord)).setEnabled(false);
        ((Button) this.viewModel.getActivity()._$_findCachedViewById(R.id.btnStop)).setEnabled(true);
        // Play the chosen background music quietly while recording, once its download is there
        if (this.viewModel.musicPath != null && new File(this.viewModel.getActivity().getApplicationInfo().dataDir + "/downloads/" + this.viewModel.musicPath).exists()) {
            // The view model is attached as the duration listener before playback begins.
            this.viewModel.myMusicPlayer.durationListener = this.viewModel;
            this.viewModel.myMusicPlayer.play(this.viewModel.getActivity().getApplicationInfo().dataDir + "/downloads/" + this.viewModel.musicPath);
            // Scales both channels to 0.09 of full volume (1.0), which keeps the voice dominant
            // over the music.
            this.viewModel.myMusicPlayer.getMediaPlayer().setVolume(0.09F, 0.09F);
        }

    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // No rationale is shown. The request just proceeds, and a null token leaves nothing to
        // continue.
        if (token != null) {
            token.continuePermissionRequest();
        }

    }

    /**
     * fileName is passed unchanged to startRecording once permission is granted.
     */
    public RecordPermissionListener(RecorderViewModel viewModel, String fileName) {
        this.viewModel = viewModel;
        this.fileName = fileName;
    }
}
