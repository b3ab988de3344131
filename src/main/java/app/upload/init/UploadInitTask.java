/*
 * Starts the upload manager on its owning thread by building and starting each upload component in
 * turn, storing each on the manager only after its start returns. It then marks the manager
 * initialized, prepares its store, records a first-init time and calls finishInit.
 */
package app.upload.init;

public final class UploadInitTask implements Runnable {
  public final UploadManager uploader;
  public final UploadCallback callback;

  public UploadInitTask(UploadManager uploader, UploadCallback callback) {
    this.uploader = uploader;
    this.callback = callback;
  }

  @Override public void run() {
    UploadManager uploader = this.uploader;
    // This thread check comes before any component is created.
    uploader.app.threads().checkOnThread();
    UploadConnector connector = new UploadConnector(uploader);
    connector.start();
    uploader.connector = connector;
    uploader.app.uploads.connector = uploader.sink;
    UploadScheduler scheduler = new UploadScheduler(uploader);
    scheduler.start();
    uploader.scheduler = scheduler;
    UploadQueue queue = new UploadQueue(uploader);
    queue.start();
    uploader.queue = queue;
    UploadRetryer retryer = new UploadRetryer(uploader);
    retryer.start();
    uploader.retryer = retryer;
    UploadReceiver receiver = new UploadReceiver(uploader);
    receiver.start();
    uploader.receiver = receiver;
    // The batcher is only constructed here and, unlike the components above, is not started.
    uploader.batcher = new UploadBatcher(uploader);
    // A count mismatch is only logged, so startup continues and the manager is still marked
    // initialized.
    if (uploader.initCount != uploader.initTotal) {
      uploader.app.logger().warning.log("Not all upload components initialized",
          uploader.initCount, uploader.initTotal);
    }
    uploader.initialized = true;
    UploadManager manager = this.uploader;
    manager.app.threads().checkOnThread();
    manager.store().prepare();
    // Record the first initialization time only once.
    if (manager.app.settings().initTime.get() == 0L) {
      manager.app.settings().initTime.set(manager.app.clock.currentTimeMillis());
    }
    // Runs last, after the store is prepared and the init time is recorded.
    manager.finishInit();
  }
}
