package app.media;

import android.content.Context;

/**
 * Told by FileDownloader of the progress (percent) and the end of a download, on the main thread.
 */
public interface DownloadFinishListener {
    void onProgress(int percent);

    void onDownloadFinished(Context context);
}
