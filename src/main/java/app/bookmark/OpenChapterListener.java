package app.bookmark;

import android.view.View;

import com.solrito.lawofattraction.model.Book;
import com.solrito.lawofattraction.ui.book.chapters.ChapterActivity;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 *a click listener that directly open "Chapter Activity" in response to
 * user's click on an item of the list.
 */
public final class OpenChapterListener implements View.OnClickListener {
    // The book object which the user want to open.
    public final Book book;

    @Override
    public final void onClick(View it) {
        // The book is passed paired with the key "item", and the chapter screen must read that
        // same key.
        AnkoInternals.internalStartActivity(it.getContext(), ChapterActivity.class, new Pair[]{new Pair("item", book)});
    }

    public OpenChapterListener(Book book) {
        this.book = book;
    }
}
