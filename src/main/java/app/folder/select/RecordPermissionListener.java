/*
 * Dexter callback for the RECORD_AUDIO request that RecordingDialog makes. A grant starts
 * recording under the dialog's recordName and starts a shimmer on its text view. A denial shows a
 * toast. A rationale request just lets the request continue.
 */
package app.folder.select;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.media.AudioRecorder;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.solrito.lawofattraction.R;

public final class RecordPermissionListener implements PermissionListener {
    public RecordPermissionListener(RecordingDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public final RecordingDialog dialog;

    public void onPermissionGranted(PermissionGrantedResponse response) {
        AudioRecorder recorder = this.dialog.getRecorder();
        String name = this.dialog.recordName;
        // RecordingDialog.onViewCreated assigns recordName before it asks for permission. Without
        // that value, this branch ends in throw null.
        if (name == null) {
            s.p.b.j_2.j("name");
            throw null;
        }
        recorder.startRecording(name);
        new Shimmer().start((ShimmerTextView) this.dialog.findCachedView(R.id.shimmerTextView));
    }


    public void onPermissionDenied(PermissionDeniedResponse deny) {

        FragmentActivity activity = this.dialog.getActivity();
        // The dialog may no longer have an activity when the answer arrives. In that case no toast
        // is shown.
        if (activity != null) {
            Toast toast = Toast.makeText( activity, "Allow app recording your voice", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public void onPermissionRationaleShouldBeShown(PermissionRequest record, PermissionToken deny) {
        if (deny != null) {
            // Continuing the token lets the request go on to the system prompt without showing a
            // rationale screen first.
            deny.continuePermissionRequest();
        }


    }
}
