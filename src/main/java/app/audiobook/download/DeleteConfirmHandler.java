/*
 * Runs once the user confirms a delete. It removes the file at <dataDir>/downloads/audio_book_<id>
 * if it exists, then deletes the chapter's record through the DAO's deletion adapter inside a
 * database transaction. Finally it reloads the book's chapters, so the list is rebuilt with the
 * download icon for that row.
 */
package app.audiobook.download;

import android.app.Activity;
import android.content.DialogInterface;

import app.database.AudioBookDao;
import app.database.AudioBookDaoImpl;

import com.solrito.lawofattraction.model.AudioBookChapter;

import java.io.File;

import kotlin.Unit;

import s.p.a.l_2;
import s.p.b.j_2;

public final class DeleteConfirmHandler extends s.p.b.k_2 implements l_2<DialogInterface, Unit> {
    public final DeleteChapterListener.DeleteDialogBuilder dialogBuilder;

    public DeleteConfirmHandler(DeleteChapterListener.DeleteDialogBuilder builder) {
        super(1);
        this.dialogBuilder = builder;
    }

    @Override
    public Unit invoke(DialogInterface it) {
        j_2.e(it, "it");
        DeleteChapterListener listener = this.dialogBuilder.listener;
        StringBuilder builder = new StringBuilder();
        Activity activity = listener.viewModel.activity;
        if(activity == null) {
            j_2.j("activity");
            throw null;
        } else {
            String path = builder.append(activity.getApplicationInfo().dataDir).append("/downloads/").append("audio_book_")
                    .append(listener.chapter.getId()).toString();
            File file = new File(path);
            // A missing file is skipped, so the record is still removed when the file was already
            // gone; the result of delete() is not checked.
            if(file.exists()) {
                file.delete();
            }

            AudioBookDao dao = listener.viewModel.audioBookDB.audioBookDao();
            AudioBookChapter chapter = listener.chapter;
            AudioBookDaoImpl daoImpl = (AudioBookDaoImpl)dao;
            // endTransaction runs in finally even when the deletion throws. setTransactionSuccessful
            // is reached only if the deletion returns normally.
            daoImpl.database.assertNotSuspendingTransaction();
            daoImpl.database.beginTransaction();
            try {
                daoImpl.audioBookDeletionAdapter.handle(chapter);
                daoImpl.database.setTransactionSuccessful();
            } finally {
                daoImpl.database.endTransaction();
            }
            // The reload runs after the transaction ends, so the counts read while rebinding no
            // longer find this chapter.
            listener.viewModel.loadChapters(listener.book);
            return Unit.INSTANCE;
        }
    }
}
