// Stand-in for the upload library's scheduler component (started by app.upload.init.UploadInitTask): starting it counts it as initialized.
package app.upload.init;

public final class UploadScheduler {
    public final UploadManager manager;
    public boolean started;

    public UploadScheduler(UploadManager manager) {
        this.manager = manager;
    }

    public void start() {
        started = true;
        manager.initCount++;
    }
}
