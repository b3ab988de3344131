package app.recorder.dialogs;

import android.widget.Toast;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.solrito.lawofattraction.ui.affirmation.recorder.RecorderViewModel;

/**
 * Dexter callback for the record-audio permission. Recording starts only once it is granted.
 */
public final class RecordPermissionListener implements PermissionListener {
    public final String fileName;
    public final RecorderViewModel viewModel;

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        Toast toast = Toast.makeText(this.viewModel.getActivity(), "Please allow recorder permission for record your voice", 0);
        toast.show();
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        this.viewModel.setHasRecording(true);
        this.viewModel.getAudioRecorder().startRecording(fileName);
        // Play the chosen background music quietly while recording
        if (this.viewModel.getFileName() != null) {
            this.viewModel.getMusicPlayer().setDurationListener(this.viewModel);
            this.viewModel.getMusicPlayer().play(this.viewModel.getActivity().getApplicationInfo().dataDir + "/downloads/" + this.viewModel.getFileName());
            this.viewModel.getMusicPlayer().getMediaPlayer().setVolume(0.09F, 0.09F);
        }

    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continues without a custom rationale, so the system prompt is shown again.
        if (token != null) {
            token.continuePermissionRequest();
        }

    }

    public RecordPermissionListener(RecorderViewModel viewModel, String fileName) {
        this.viewModel = viewModel;
        this.fileName = fileName;
    }
}
