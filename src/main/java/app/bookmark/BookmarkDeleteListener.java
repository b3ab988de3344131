package app.bookmark;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.solrito.lawofattraction.model.Book;
import com.solrito.lawofattraction.ui.book.bookmark.BookmarkViewmodel;

import j.a.s1;

import org.jetbrains.anko.AndroidAlertBuilder;

import s.p.b.j_2;

/**
 * a click listener that presents user a dialog asking him/her for confirmation before
 * deleting an item from the list of bookmarks.
 */
public final class BookmarkDeleteListener implements View.OnClickListener {
    // the adapter who adapted that item.
    public final BookmarkAdapter adapter;
    // the book object which the user want delete.
    public final Book book;

    @Override
    public final void onClick(View it) {
        BookmarkViewmodel bookmarkViewmodel = adapter.viewmodel;
        Book book = this.book;
        j_2.e(book, "book");
        // Without a view or its context no dialog can be built, so the click is ignored.
        if (it != null) {
            Context context = it.getContext();
            if (context != null) {
                // This only asks the user. Deletion runs later from the yes button, through
                // ConfirmDialogBuilder, against the adapter's view model.
                AlertDialog dialog = (AlertDialog) ((AndroidAlertBuilder) s1.a(context, "Are you sure delete this bookmark", null,
                        new ConfirmDialogBuilder(bookmarkViewmodel, book), 2)).show();
            }
        }

    }

    public BookmarkDeleteListener(BookmarkAdapter adapter, Book book) {
        this.adapter = adapter;
        this.book = book;
    }
}
