// Stand-in for the upload library's receiver component (started by app.upload.init.UploadInitTask): starting it counts it as initialized.
package app.upload.init;

public final class UploadReceiver {
    public final UploadManager manager;
    public boolean started;

    public UploadReceiver(UploadManager manager) {
        this.manager = manager;
    }

    public void start() {
        started = true;
        manager.initCount++;
    }
}
