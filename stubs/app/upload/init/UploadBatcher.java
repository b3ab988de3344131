// Stand-in for the upload library's batcher (created by app.upload.init.UploadInitTask): collects items until they are taken as one batch.
package app.upload.init;

import java.util.ArrayList;
import java.util.List;

public final class UploadBatcher {
    public final UploadManager manager;
    private final List<Object> pending = new ArrayList<>();

    public UploadBatcher(UploadManager manager) {
        this.manager = manager;
    }

    public synchronized void add(Object item) {
        pending.add(item);
    }

    public synchronized List<Object> takeBatch() {
        List<Object> batch = new ArrayList<>(pending);
        pending.clear();
        return batch;
    }
}
