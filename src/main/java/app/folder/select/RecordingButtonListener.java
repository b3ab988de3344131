/*
 * Click handler shared by RecordingDialog's two buttons. Index 0 cancels: it stops any running
 * recording, deletes its file and calls the finish listener's cancel. Index 1 stops recording and
 * passes the record name to onFinished. Both paths then dismiss the dialog, and both end in throw
 * null if the dialog's listener was never set.
 */
package app.folder.select;

import android.view.View;

import app.media.AudioRecorder;

import java.io.File;

public final class RecordingButtonListener implements View.OnClickListener {

    public final int index;
    /**
     * In the shown code this is always the RecordingDialog that owns the buttons, and each use
     * casts it back to that type.
     */
    public final Object obj;

    public RecordingButtonListener(int index, Object obj) {
        this.index = index;
        this.obj = obj;
    }

    public final void onClick(View it) {
        // Any index other than 0 or 1 reaches the default case and ends in throw null.
        if (index!=0) {
            switch (index) {
                case 1:
                    // Nothing was started when the microphone permission was denied.
                    if (((RecordingDialog)obj).getRecorder().recorder != null) {
                        ((RecordingDialog)obj).getRecorder().stopRecording();
                    }
                    RecordingDialog.OnRecordingFinishListener onRecordingFinishListener = ((RecordingDialog)obj).listener ;
                    if (onRecordingFinishListener != null) {
                        String name = ((RecordingDialog)obj).recordName;
                        if (name == null) {
                            s.p.b.j_2.j("name");
                            throw null;
                        }
                        // The listener is called before dismiss, so it runs while the dialog is
                        // still attached.
                        onRecordingFinishListener.onFinished(name);
                        ((RecordingDialog)obj).dismiss();
                    } else {
                        s.p.b.j_2.j("mOnFinishRecording");
                        throw null;
                    }
                    break;
                default:
                    throw null;
            }
        } else {
            AudioRecorder recorder = ((RecordingDialog)obj).getRecorder();
            // Stop first, then delete the partial file and tell the listener it was cancelled.
            // When the microphone permission was denied nothing was started and no file exists.
            String outputPath = null;
            if (recorder.recorder != null) {
                recorder.stopRecording();
                // outputPath stays null when nothing was started, which skips the delete below.
                outputPath = recorder.outputFilePath;
            }

            if (outputPath != null) {
                (new File(outputPath)).delete();
            }
            RecordingDialog.OnRecordingFinishListener onRecordingFinishListener = ((RecordingDialog)obj).listener ;
            if (onRecordingFinishListener != null) {
                onRecordingFinishListener.cancel();
                ((RecordingDialog)obj).dismiss();
            } else {
                s.p.b.j_2.j("mOnFinishRecording");
                throw null;
            }
        }

    }
}
