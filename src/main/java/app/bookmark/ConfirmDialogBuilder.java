package app.bookmark;

import android.content.DialogInterface;

import com.solrito.lawofattraction.model.Book;
import com.solrito.lawofattraction.ui.book.bookmark.BookmarkViewmodel;

import s.p.a.l_2;
import s.p.b.j_2;
import s.p.b.k_2;

/**
 *
    a confirm dialog builder that builds a confirmation dialog asking the user for
    approval before performing an action.
 */
public final class ConfirmDialogBuilder extends k_2 implements l_2<w.b.a.a<? extends DialogInterface>, s.l_2> {
    public final BookmarkViewmodel viewmodel;
    public final Book book;

    /**
     * Fills in the dialog's two buttons. Yes deletes this builder's book, and no does nothing.
     */
    @Override
    public Object invoke(Object o) {
        w.b.a.a alertBuilder = (w.b.a.a) o;
        j_2.e(alertBuilder, "$receiver");
        // The delete action reads viewmodel and book from this builder, so both are set in the
        // constructor before any dialog exists.
        alertBuilder.a(android.R.string.yes, new DeleteBookmarkAction(this));
        alertBuilder.b(android.R.string.no, NoOpDialogAction.instance);
        return s.l_2.a;
    }

    public ConfirmDialogBuilder(BookmarkViewmodel viewmodel, Book book) {
        super(1);
        this.viewmodel = viewmodel;
        this.book = book;
    }
}
