/*
 * Receives the downloader's progress and completion events for one DownloadDialogFragment. Each
 * progress value updates the fragment's pie view and its percent label. On finish, it sets the
 * chapter's audio field to the local name audio_book_<id> and inserts the chapter into the
 * database inside a transaction. It then shows a toast, reloads the book's chapters, and closes
 * the dialog if it is still attached.
 */
package app.audiobook.download;

import android.content.Context;
import android.widget.Toast;

import app.database.AudioBookDao;
import app.database.AudioBookDaoImpl;
import app.media.DownloadFinishListener;

import com.filippudak.ProgressPieView.ProgressPieView;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.AudioBook;
import com.solrito.lawofattraction.model.AudioBookChapter;
import com.solrito.lawofattraction.ui.audiobook.details.DetailsAudioBookViewModel;

import androidx.fragment.app.FragmentActivity;

import s.p.b.j_2;

public final class DownloadCompleteCallback implements DownloadFinishListener {
    public final DownloadDialogFragment fragment;
    public final AudioBookChapter chapter;
    public final AudioBook book;

    @Override
    public void onDownloadFinished(Context context) {
        j_2.e(context, "context");
        StringBuilder audioName = (new StringBuilder()).append("audio_book_");
        AudioBookChapter chapter = this.chapter;
        audioName = audioName.append(chapter.getId());
        // The chapter object is changed in place before insertion, so the stored record carries
        // the local name, e.g. audio_book_12 for id 12, instead of the remote value.
        chapter.setAudio(audioName.toString());
        DetailsAudioBookViewModel model = this.fragment.viewModel;
        if(model == null) {
            j_2.j("viewmodel");
            throw null;
        } else {
            AudioBookDao dao = model.audioBookDB.audioBookDao();
            AudioBookDaoImpl daoImpl = (AudioBookDaoImpl)dao;
            // The insertion runs inside a transaction. endTransaction runs in finally even when the
            // insertion throws.
            daoImpl.database.assertNotSuspendingTransaction();
            daoImpl.database.beginTransaction();
            try {
                // After this insert, countById for the chapter's id is above zero, so
                // ChapterAdapter shows the delete icon and ChapterClickListener plays the local
                // file.
                daoImpl.audioBookInsertionAdapter.insert(chapter);
                daoImpl.database.setTransactionSuccessful();
            } finally {
                daoImpl.database.endTransaction();
            }
            FragmentActivity activity = this.fragment.getActivity();
            // getActivity returns null once the fragment is detached; the toast is then skipped,
            // but the record has already been saved.
            if(activity != null) {
                Toast toast = Toast.makeText(activity, "download successful", Toast.LENGTH_SHORT);
                toast.show();
                j_2.b(toast, "Toast\n        .makeText(\u2026         show()\n        }");
            }

            DetailsAudioBookViewModel reloadModel = this.fragment.viewModel;
            if(reloadModel == null) {
                j_2.j("viewmodel");
                throw null;
            } else {
                AudioBook book = this.book;
                j_2.e(book, "book");
                // Rebinding the list picks up the new record and switches the row's icon.
                reloadModel.loadChapters(book);
                // A dialog left behind by a re-created screen is no longer added and has nothing to close.
                if (this.fragment.isAdded()) {
                    this.fragment.dismiss();
                }
            }
        }
    }

    @Override
    public void onProgress(int progress) {
        // findCachedView returns null when the fragment has no view, e.g. after it was dismissed,
        // so such progress events are dropped. Otherwise a value of 42 sets the pie to 42 of the
        // 100 set in onViewCreated and the label to "42%".
        if(this.fragment.findCachedView(R.id.progressPieViewXml) != null) {
            ProgressPieView pieView = (ProgressPieView)this.fragment.findCachedView(R.id.progressPieViewXml);
            j_2.d(pieView, "progressPieViewXml");
            pieView.setProgress(progress);
            pieView = (ProgressPieView)this.fragment.findCachedView(R.id.progressPieViewXml);
            j_2.d(pieView, "progressPieViewXml");
            pieView.setText(progress + "%");
        }

    }

    public DownloadCompleteCallback(DownloadDialogFragment dialogFragment, AudioBookChapter audioBookChapter, AudioBook audioBook) {
        this.fragment = dialogFragment;
        this.chapter = audioBookChapter;
        this.book = audioBook;
    }
}
