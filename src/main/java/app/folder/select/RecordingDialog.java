/*
 * Dialog that records the user's voice under a name given when it is constructed. onViewCreated
 * asks for RECORD_AUDIO through Dexter, and RecordPermissionListener starts the injected
 * AudioRecorder once permission is granted. It also observes the recorder's timer text into
 * txtRecordTime and binds Cancel and Set to RecordingButtonListener with indexes 0 and 1.
 * ComponentDialogFragment injects the recorder on attach, so it is present by the time the view
 * exists. The caller must set listener before either button is pressed.
 */
package app.folder.select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.media.AudioRecorder;

import com.karumi.dexter.Dexter;
import com.solrito.lawofattraction.R;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

public final class RecordingDialog extends ComponentDialogFragment {
    @Inject
    public AudioRecorder recorder;
    public HashMap viewCache;
    /**
     * Copied from voiceName in onViewCreated. The permission and Set handlers read the name from
     * here.
     */
    public String recordName;
    public RecordingDialog.OnRecordingFinishListener listener ;

    /**
     * Ends in throw null if injection has not run yet, for example before the dialog is attached.
     */
    public final AudioRecorder getRecorder() {
        AudioRecorder recorder =  this.recorder;
        if (recorder != null) {
            return recorder;
        }
        s.p.b.j_2.j("myRecorder");
        throw null;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache stops findCachedView from handing out views of the destroyed
        // hierarchy.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Null only when the no-argument constructor was used.
     */
    public final String voiceName;

    public interface OnRecordingFinishListener {
        void onFinished(String str);

        void cancel();
    }

    public void onViewCreated(View view, Bundle bundle) {
        s.p.b.j_2.e(view, "view");
        super.onViewCreated(view, bundle);
        // Re-created by the fragment manager without its name and listener: the recording is dropped as
        // Cancel drops it, and the dialog closes.
        if (voiceName == null) {
            AudioRecorder running = getRecorder();
            if (running.recorder != null) {
                running.stopRecording();
                new File(running.outputFilePath).delete();
            }
            dismiss();
            return;
        }

        this.recordName = voiceName;

        Dexter.withActivity(this.getActivity()).withPermission("android.permission.RECORD_AUDIO").withListener(new RecordPermissionListener(this)).check();
        AudioRecorder recorder = this.recorder;
        if (recorder == null) {
            s.p.b.j_2.j("myRecorder");
            throw null;
        }
         // The fragment itself is the lifecycle owner, so updates keep arriving until the fragment
         // is destroyed. RecordTimeObserver skips them once the view is gone.
         recorder.timerText.observe(this, new RecordTimeObserver<>(this));
        ((Button)(this.findCachedView(R.id.btnCancel))).setOnClickListener(new RecordingButtonListener(0,this));
        ((Button)(this.findCachedView(R.id.btnSet))).setOnClickListener(new RecordingButtonListener(1,this));
    }


    // Used when the fragment manager re-creates the dialog (rotation, process death).
    public RecordingDialog() {
        this.voiceName = null;
    }

    public RecordingDialog(String voiceName) {
        super();
        s.p.b.j_2.e(voiceName, "voiceName");
        this.voiceName = voiceName;

    }

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        s.p.b.j_2.e(inflater, "inflater");
        return inflater.inflate(R.layout.aff_recording_dialog, container, false);
    }
}
