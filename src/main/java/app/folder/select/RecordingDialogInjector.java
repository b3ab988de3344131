/*
 * Interface that ComponentDialogFragment casts its generated component to in order to inject a
 * RecordingDialog.
 */
package app.folder.select;

public interface RecordingDialogInjector {
    void injectRecordingDialog(RecordingDialog dialog);
}
