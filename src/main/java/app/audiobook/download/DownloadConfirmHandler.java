package app.audiobook.download;

import android.content.DialogInterface;

import s.p.a.l_2;
import s.p.b.j_2;

/**
 * Runs after a confirmed download. It shows a DownloadDialogFragment for the chapter, and that
 * fragment starts the download once its view exists.
 */
public final class DownloadConfirmHandler extends s.p.b.k_2 implements l_2<DialogInterface, s.l_2> {
    public final DownloadChapterListener.DownloadDialogBuilder outer;

    public DownloadConfirmHandler(DownloadChapterListener.DownloadDialogBuilder builder) {
        super(1);
        this.outer = builder;
    }

    @Override
    public s.l_2 invoke(DialogInterface it) {
        j_2.e(it, "it");
        DownloadChapterListener listener = this.outer.listener;
        l.o.c.k_2 dialog = new DownloadDialogFragment(listener.chapter, listener.book);
        l.o.c.l_2 activity = this.outer.listener.viewModel.activity;
        if(activity == null) {
            j_2.j("activity");
            throw null;
        } else {
            // The tag is empty, so the fragment cannot be looked up later by a distinct tag.
            dialog.show(activity.getSupportFragmentManager(), "");
            return s.l_2.a;
        }
    }
}
