package app.audiobook.download;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.solrito.lawofattraction.model.AudioBook;
import com.solrito.lawofattraction.model.AudioBookChapter;
import com.solrito.lawofattraction.ui.audiobook.details.DetailsAudioBookViewModel;

import j.a.s1;

import s.p.a.l_2;
import s.p.b.j_2;

/**
 * Asks for confirmation before downloading a chapter. Yes opens a DownloadDialogFragment through
 * DownloadConfirmHandler; no does nothing.
 */
public final class DownloadChapterListener implements View.OnClickListener {
    public final AudioBook book;
    public final AudioBookChapter chapter;
    public final Context context;
    public final DetailsAudioBookViewModel viewModel;

    /**
     * Keeps the listener so the yes handler can reach its chapter, book and view model.
     */
    static final class DownloadDialogBuilder extends s.p.b.k_2 implements l_2<w.b.a.a<? extends DialogInterface>, s.l_2> {
        final DownloadChapterListener listener;

        public DownloadDialogBuilder(DownloadChapterListener listener) {
            super(1);
            this.listener = listener;
        }

        @Override
        public s.l_2 invoke(w.b.a.a<? extends DialogInterface> receiver) {
            j_2.e(receiver, "$receiver");
            receiver.a(android.R.string.yes, new DownloadConfirmHandler(this));
            receiver.b(android.R.string.no, DismissDownloadAction.INSTANCE);
            return s.l_2.a;
        }
    }

    @Override
    public final void onClick(View view) {
        // The context is the row button's, captured at bind time, so the dialog opens over that
        // screen.
        Context context = this.context;
        j_2.d(context, "context");
        ((w.b.a.b) s1.a(context, "Are you sure download this item?", null, new DownloadDialogBuilder(this), 2)).c();
    }

    public DownloadChapterListener(DetailsAudioBookViewModel detailsAudioBookViewModel, Context context, AudioBookChapter audioBookChapter, AudioBook audioBook) {
        this.viewModel = detailsAudioBookViewModel;
        this.context = context;
        this.chapter = audioBookChapter;
        this.book = audioBook;
    }
}
