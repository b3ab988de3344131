/*
 * HiltBaseFragment casts its generated component to this type to inject DownloadDialogFragment.
 */
package app.video;

public interface DownloadDialogInjector {
    void inject(DownloadDialogFragment downloadDialogFragment);
}
