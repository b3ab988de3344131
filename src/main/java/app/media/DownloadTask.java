/*
 * Singleton holding download state shared with DownloadProgressListener, which posts percentages
 * to progress; outputFile and downloadFuture start null until they are assigned from outside.
 */
package app.media;

import android.content.Context;


import j.a.s1;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;


import org.jetbrains.anko.AnkoLogger;
import androidx.lifecycle.MutableLiveData;
import com.koushikdutta.async.future.Future;

@Singleton
public final class DownloadTask implements AnkoLogger {
    public final Context context;
    public final MutableLiveData<Float> progress = new MutableLiveData<>();

    public File outputFile;
    public Future<File> downloadFuture;

    @Inject
    public DownloadTask(Context myApp) {
        this.context = myApp;
    }

    @Override
    public String getLoggerTag() {
        return s1.b(this);
    }
}
