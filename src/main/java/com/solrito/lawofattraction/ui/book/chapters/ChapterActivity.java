/*
 * Shows a book passed in the intent extra "item" (title, author, description and cover image) with
 * its chapters listed beneath. The chapters come from the BookChapter rows whose book_id equals
 * the book's id. ChapterAdapter receives the bookmark database, the book and a callback. That
 * callback opens DetailActivity with the tapped chapter and the book as extras. The chapter list
 * is filled in onCreate, and onResume tells the adapter to redraw every row each time the screen
 * comes back to the foreground.
 */
package com.solrito.lawofattraction.ui.book.chapters;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.FolderDatabaseHelper;
import app.chapter.ChapterActivityBase;
import app.chapter.ChapterAdapter;

import com.bumptech.glide.Glide;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.db.BookmarkDB;
import com.solrito.lawofattraction.model.Book;
import com.solrito.lawofattraction.model.BookChapter;
import com.solrito.lawofattraction.ui.book.details.DetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import s.p.a.l_2;
import s.p.b.j_2;
import s.p.b.k_2;

public final class ChapterActivity extends ChapterActivityBase {
    public ChapterAdapter mAdapter;
    public Book book;
    public HashMap _$_findViewCache;
    @Inject
    public BookmarkDB bookmarkDB;
    @Inject
    public FolderDatabaseHelper mySQLHelper;

    public ChapterActivity() {
        super(R.layout.activity_chapters);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        book = getIntent().getParcelableExtra("item");
        final TextView txtTitle = (TextView) _$_findCachedViewById(R.id.txtTitle);
        j_2.d(txtTitle, "txtTitle");
        // With no "item" extra the title is set to null. The author line becomes "Author: null",
        // because string concatenation turns a null into the text null.
        txtTitle.setText(book!=null?book.getTitle():null);

        final TextView txtAuthor = (TextView) _$_findCachedViewById(R.id.txtAuthor);
        j_2.d(txtAuthor, "txtAuthor");
        txtAuthor.setText("Author: " + (book!=null?book.getAuthor():null));

        final TextView txtDes = (TextView) _$_findCachedViewById(R.id.txtDes);
        j_2.d(txtDes, "txtDes");
        txtDes.setText(book!=null?book.getDescription():null);

        final ImageView image = (ImageView) _$_findCachedViewById(R.id.image);
        Glide.with(this).load("file:///android_asset/bookimage/" + (book!=null?book.getImage():null)).into(image);

        final BookmarkDB bookmarkDB = this.bookmarkDB;
        if (bookmarkDB == null) {
            j_2.j("bookmarkDB");
            throw null;
        }
        final Book currentBook = book;
        // Callback handed to the adapter; it receives the chapter to open.
        final class OpenDetailAction extends k_2 implements l_2<BookChapter, Unit> {
            @Override
            public Unit invoke(BookChapter chapter) {
                j_2.e(chapter, "it");
                final Intent intent = new Intent(ChapterActivity.this, DetailActivity.class);
                intent.putExtra("chapter", chapter);
                // This uses the book field at the time of the tap rather than the currentBook copy
                // given to the adapter; they are the same object unless the field is reassigned.
                intent.putExtra("book", book);
                startActivity(intent);
                return Unit.INSTANCE;
            }

            public OpenDetailAction() {
                super(1);
            }
        }
        final OpenDetailAction openDetail = new OpenDetailAction();
        mAdapter = new ChapterAdapter(bookmarkDB, currentBook, openDetail);

        final RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setHasFixedSize(true);
        final ChapterAdapter adapter = mAdapter;
        if (adapter == null) {
            j_2.j("mAdapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);

        // This is the adapter's own list, so chapters added to it below are what the adapter
        // shows. The notifyDataSetChanged in onResume, which runs after onCreate, redraws the rows
        // from it.
        final List<BookChapter> chapters = adapter.chapters;

        {
            final FolderDatabaseHelper folderDatabaseHelper = mySQLHelper;
            if (folderDatabaseHelper == null) {
                j_2.j("mySQLHelper");
                throw null;
            }
            final Book book1 = book;
            j_2.c(book1);
            Objects.requireNonNull(folderDatabaseHelper);
            j_2.e(book1, "book");

            final List<BookChapter> bookChapters = new ArrayList();

            // The id is concatenated as a number; a book with id 7 produces the query " select *
            // from BookChapter where book_id= 7".
            String query = " select * from BookChapter where book_id= " + book1.getId();
            SQLiteDatabase readableDatabase = folderDatabaseHelper.getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery(query, null);
            // Column 1 is never read. Columns 0, 2, 3 and 4 supply the id, title, content and
            // chapter number in that order, so the table layout must keep those positions. A book
            // with no chapters leaves the list empty.
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(0);
                    String title = cursor.getString(2);
                    j_2.d(title, "cursor.getString(2)");
                    String content = cursor.getString(3);
                    j_2.d(content, "cursor.getString(3)");
                    int chap = cursor.getInt(4);
                    BookChapter bookChapter = new BookChapter(id, title, content, chap);
                    bookChapters.add(bookChapter);
                } while (cursor.moveToNext());
            }
            // Cursor and database are closed before the rows are handed to the adapter, so the
            // adapter only holds plain BookChapter objects.
            cursor.close();
            readableDatabase.close();

            chapters.addAll(CollectionsKt.toList(bookChapters));
        }

        // Code to load banner ads into the ads container.
        LinearLayout adContainer = (LinearLayout) _$_findCachedViewById(R.id.adView);
        j_2.d(adContainer, "adView");
        getMyUtils().loadBannerAd(this, adContainer);
    }

    @Override
    public void onResume() {
        super.onResume();
        final ChapterAdapter adapter = mAdapter;
        if (adapter == null) {
            j_2.j("mAdapter");
            throw null;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Empties the view cache so later lookups call findViewById again.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // Built lazily; a null view is cached too, but it reads back as a miss and is looked up
        // again.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), view);
        return view;
    }
}
