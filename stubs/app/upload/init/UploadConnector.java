// Stand-in for the upload library's connector component (started by app.upload.init.UploadInitTask): starting it counts it as initialized.
package app.upload.init;

public final class UploadConnector {
    public final UploadManager manager;
    public boolean started;

    public UploadConnector(UploadManager manager) {
        this.manager = manager;
    }

    public void start() {
        started = true;
        manager.initCount++;
    }
}
