/*
 * download stores the name, marks Started, builds a task for <downloadDir>/<fileName>, keeps it in
 * downloadTask and runs it. The task streams the response into the file in the background and
 * publishes a percent only when it changes. Its main-thread callbacks update progressState and
 * call whichever listener is set at that moment. On failure the target is deleted and a toast is
 * shown. On cancel the target is deleted and no toast is shown.
 */
package app.media;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file at a time from a URL to <dataDir>/downloads/<fileName>. The progress goes to progressState
 * and to the finish listener (percent), and the listener is told on the main thread when the file is complete.
 * A failed or cancelled download leaves no partial file. progressState is Finished when nothing downloads,
 * Started when a download begins, then Progress(percent).
 */
public final class FileDownloader {
    public final Context context;
    public final File downloadDir;
    public final ObservableField<ConvertState> progressState = new ObservableField<>(ConvertState.Finished.INSTANCE);
    public AsyncTask downloadTask;
    public String fileName;
    public DownloadFinishListener listener;

    public FileDownloader(Context context) {
        this.context = context;
        // Only the path is built here; the directory is created by mkdirs inside the task.
        this.downloadDir = new File(context.getApplicationInfo().dataDir, "downloads");
    }

    public void setDownloadFinishListener(DownloadFinishListener listener) {
        this.listener = listener;
    }

    public void download(String fileName, String url) {
        this.fileName = fileName;
        progressState.set(ConvertState.Started.INSTANCE);
        DownloadAsyncTask task = new DownloadAsyncTask(new File(downloadDir, fileName));
        downloadTask = task;
        task.execute(url);
    }

    public final class DownloadAsyncTask extends AsyncTask<String, Integer, Boolean> {
        public final File target;

        public DownloadAsyncTask(File target) {
            this.target = target;
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            HttpURLConnection connection = null;
            try {
                // The mkdirs result is ignored; if the directory is missing, opening the output
                // stream throws and the catch returns false.
                downloadDir.mkdirs();
                connection = (HttpURLConnection) new URL(urls[0]).openConnection();
                connection.connect();
                // Any status outside 2xx fails the download, for example 404 / 100 = 4.
                if (connection.getResponseCode() / 100 != 2) {
                    return false;
                }
                // getContentLength is -1 when the server sends no length; total > 0 then fails and
                // no percent is ever published.
                long total = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        // Checked between chunks so a cancel stops within one buffer;
                        // try-with-resources still closes both streams on this return.
                        if (isCancelled()) {
                            return false;
                        }
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            // Multiplying before dividing keeps the precision: 4096 bytes done of
                            // 8192 gives 409600 / 8192 = 50. Since only changes are published,
                            // there are at most 101 updates.
                            int percent = (int) (done * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                publishProgress(percent);
                            }
                        }
                    }
                }
                // Catches a cancel that came after the last read.
                return !isCancelled();
            } catch (Exception e) {
                // Any failure ends as false, including a malformed URL or an empty urls array;
                // onPostExecute then deletes the partial file.
                return false;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            progressState.set(new ConvertState.Progress(values[0]));
            if (listener != null) {
                listener.onProgress(values[0]);
            }
        }

        @Override
        protected void onPostExecute(Boolean ok) {
            // Reset before the listener or toast, so observers see Finished first.
            progressState.set(ConvertState.Finished.INSTANCE);
            if (ok) {
                if (listener != null) {
                    listener.onDownloadFinished(context);
                }
            } else {
                target.delete();
                Toast.makeText(context, "download failed", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onCancelled(Boolean result) {
            // After a cancel, AsyncTask calls this instead of onPostExecute, so the partial file
            // is removed here.
            target.delete();
            progressState.set(ConvertState.Finished.INSTANCE);
        }
    }
}
