// Stand-in for the upload library's init callback (used by app.upload.init.UploadInitTask): told when the upload manager is ready.
package app.upload.init;

public interface UploadCallback {
    void onUploadsReady(UploadManager manager);
}
