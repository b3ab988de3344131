/*
 * Asks for confirmation before downloading a chapter. A click shows a yes/no alert through s1.a,
 * and DownloadDialogBuilder fills in its buttons. "Yes" goes to DownloadConfirmHandler, which
 * opens the progress dialog; "no" goes to the shared DismissDownloadAction. The listener holds the
 * chapter, book, view model and the row's context for those handlers.
 */
package app.audiobook.download;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.solrito.lawofattraction.model.AudioBook;
import com.solrito.lawofattraction.model.AudioBookChapter;
import com.solrito.lawofattraction.ui.audiobook.details.DetailsAudioBookViewModel;

import j.a.s1;

import kotlin.Unit;

import org.jetbrains.anko.AlertBuilder;
import org.jetbrains.anko.AndroidAlertBuilder;

import s.p.a.l_2;
import s.p.b.j_2;

public final class DownloadChapterListener implements View.OnClickListener {
    public final AudioBook book;
    public final AudioBookChapter chapter;
    public final Context context;
    public final DetailsAudioBookViewModel viewModel;

    /**
     * Keeps the outer listener so DownloadConfirmHandler can read its chapter, book and view model
     * after the user answers.
     */
    static final class DownloadDialogBuilder extends s.p.b.k_2 implements l_2<AlertBuilder<? extends DialogInterface>, Unit> {
        final DownloadChapterListener listener;

        public DownloadDialogBuilder(DownloadChapterListener listener) {
            super(1);
            this.listener = listener;
        }

        @Override
        public Unit invoke(AlertBuilder<? extends DialogInterface> receiver) {
            j_2.e(receiver, "$receiver");
            receiver.positiveButton(android.R.string.yes, new DownloadConfirmHandler(this));
            receiver.negativeButton(android.R.string.no, DismissDownloadAction.INSTANCE);
            return Unit.INSTANCE;
        }
    }

    /**
     * Nothing is downloaded here; only the alert appears.
     */
    @Override
    public final void onClick(View view) {
        Context context = this.context;
        j_2.d(context, "context");
        ((AndroidAlertBuilder) s1.a(context, "Are you sure download this item?", null, new DownloadDialogBuilder(this), 2)).show();
    }

    public DownloadChapterListener(DetailsAudioBookViewModel detailsAudioBookViewModel, Context context, AudioBookChapter audioBookChapter, AudioBook audioBook) {
        this.viewModel = detailsAudioBookViewModel;
        this.context = context;
        this.chapter = audioBookChapter;
        this.book = audioBook;
    }
}
