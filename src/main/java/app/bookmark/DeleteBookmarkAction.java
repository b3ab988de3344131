/*
 * Runs when the user confirms a delete, removing the chosen book row through the DAO's deletion
 * adapter inside one database transaction. The database and the book come from the
 * ConfirmDialogBuilder that created it.
 */
package app.bookmark;

import android.content.DialogInterface;

import app.database.BookDao;
import app.database.BookDaoImpl;

import com.solrito.lawofattraction.model.Book;

import kotlin.Unit;

import s.p.a.l_2;
import s.p.b.j_2;
import s.p.b.k_2;

public final class DeleteBookmarkAction extends k_2 implements l_2<DialogInterface, Unit> {

    public final ConfirmDialogBuilder parent;

    @Override
    public Unit invoke(DialogInterface o) {
        j_2.e(o, "it");
        BookDao bookDao = parent.viewmodel.bookmarkDB.bookDao();
        Book book = parent.book;
        // Relies on bookDao() returning BookDaoImpl; any other implementation would throw
        // ClassCastException here.
        BookDaoImpl daoImpl = (BookDaoImpl) bookDao;
        daoImpl.database.assertNotSuspendingTransaction();
        daoImpl.database.beginTransaction();
        try {
            daoImpl.bookDeletionAdapter.handle(book);
            // Marking success lets endTransaction commit; if handle throws, this is skipped and
            // the transaction is rolled back.
            daoImpl.database.setTransactionSuccessful();
        } finally {
            // Sits in finally so it always follows beginTransaction, even when the deletion throws.
            daoImpl.database.endTransaction();
        }
        return Unit.INSTANCE;
    }

    public DeleteBookmarkAction(ConfirmDialogBuilder parent) {
        super(1);
        this.parent = parent;
    }
}
