/*
 * Holds the bookmark database, received through injected constructor, so the bookmark screen can
 * reach its DAO.
 */
package com.solrito.lawofattraction.ui.book.bookmark;

import com.solrito.lawofattraction.db.BookmarkDB;

import javax.inject.Inject;

import androidx.lifecycle.ViewModel;

import s.p.b.j_2;

public final class BookmarkViewmodel extends ViewModel {
    public final BookmarkDB bookmarkDB;

    @Inject
    public BookmarkViewmodel(BookmarkDB bookmarkDB) {
        j_2.e(bookmarkDB, "bookmarkDB");
        this.bookmarkDB = bookmarkDB;
    }
}
