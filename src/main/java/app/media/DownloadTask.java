package app.media;

import android.content.Context;

import c.k.a.i0.w_2;

import j.a.s1;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import l.s.c0;

import org.jetbrains.anko.AnkoLogger;

/**
 * Shared holder for the download's output file, its pending future, and the progress percentages
 * fed by DownloadProgressListener.
 */
@Singleton
public final class DownloadTask implements AnkoLogger {
    public final Context context;
    public final c0<Float> progress = new c0<>();

    public File outputFile;
    public w_2<File> downloadFuture;

    @Inject
    public DownloadTask(Context myApp) {
        this.context = myApp;
    }

    @Override
    public String getLoggerTag() {
        return s1.b(this);
    }
}
