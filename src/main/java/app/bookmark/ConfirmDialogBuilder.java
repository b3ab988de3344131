/*
 * Fills in the delete-bookmark confirmation dialog when invoked with its builder: the yes button
 * is bound to DeleteBookmarkAction and the no button to the shared do-nothing action. It holds the
 * viewmodel and book so the yes action can reach the database and the row to remove.
 */
package app.bookmark;

import android.content.DialogInterface;

import com.solrito.lawofattraction.model.Book;
import com.solrito.lawofattraction.ui.book.bookmark.BookmarkViewmodel;

import kotlin.Unit;

import org.jetbrains.anko.AlertBuilder;

import s.p.a.l_2;
import s.p.b.j_2;
import s.p.b.k_2;

/**
 *
    a confirm dialog builder that builds a confirmation dialog asking the user for
    approval before performing an action.
 */
public final class ConfirmDialogBuilder extends k_2 implements l_2<AlertBuilder<? extends DialogInterface>, Unit> {
    public final BookmarkViewmodel viewmodel;
    public final Book book;

    @Override
    public Unit invoke(AlertBuilder<? extends DialogInterface> o) {
        AlertBuilder alertBuilder = (AlertBuilder) o;
        j_2.e(alertBuilder, "$receiver");
        // DeleteBookmarkAction reads viewmodel and book back from this object, which is why both
        // are kept as fields.
        alertBuilder.positiveButton(android.R.string.yes, new DeleteBookmarkAction(this));
        alertBuilder.negativeButton(android.R.string.no, NoOpDialogAction.instance);
        return Unit.INSTANCE;
    }

    public ConfirmDialogBuilder(BookmarkViewmodel viewmodel, Book book) {
        super(1);
        this.viewmodel = viewmodel;
        this.book = book;
    }
}
