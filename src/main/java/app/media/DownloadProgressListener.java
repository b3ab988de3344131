/*
 * Turns Ion progress callbacks into a percentage on the task's progress LiveData.
 */
package app.media;

import com.koushikdutta.ion.ProgressCallback;

public final class DownloadProgressListener implements ProgressCallback {
   public final DownloadTask downloadTask;

   public DownloadProgressListener(DownloadTask downloadTask) {
      this.downloadTask = downloadTask;
   }

   @Override
   public final void onProgress(long downloaded, long total) {
      // For 512 of 2,048 bytes this posts 25.0; postValue can be called from background threads.
      this.downloadTask.progress.postValue(((float) downloaded / total) * 100.0f);
   }
}
