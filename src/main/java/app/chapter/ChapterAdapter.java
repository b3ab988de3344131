/*
 * Lists a book's chapters, numbering rows from 1, showing each title and marking bookmarked ones
 * with an icon. Bookmark state is looked up on every bind by a synchronous count query on the book
 * table. The query matches the book's id and the chapter's id in the bookmark column. Row clicks
 * go through ChapterClickListener to the handler given at construction. The chapters list starts
 * empty and is replaced from outside.
 */
package app.chapter;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.database.BookDao;
import app.database.BookDaoImpl;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.db.BookmarkDB;
import com.solrito.lawofattraction.model.Book;
import com.solrito.lawofattraction.model.BookChapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import s.p.a.l_2;
import s.p.b.j_2;

public final class ChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final l_2<BookChapter, Unit> handler;
    public final BookmarkDB bookmarkDB;
    public final Book book;
    /**
     * Not final so callers can swap in a new list; while it is empty, getItemCount is 0 and no
     * rows appear.
     */
    public List<BookChapter> chapters = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public ChapterAdapter(BookmarkDB bookmarkDB, Book book, l_2<? super BookChapter, Unit> handler) {

        this.bookmarkDB = bookmarkDB;
        this.book = book;
        // The handler accepts BookChapter or a supertype, so narrowing its type parameter is only
        // an unchecked cast and every call still passes a BookChapter.
        this.handler = (l_2<BookChapter, Unit>) handler;
    }

    @Override
    public int getItemCount() {
        return this.chapters.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapter_item, parent, false);
        j_2.d(view, "view");
        return new ChapterViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ChapterViewHolder vh = (ChapterViewHolder) holder;
        // The shown number is position + 1, so the first row reads 1 whatever the chapter's id is.
        BookChapter chapter = this.chapters.get(position);
        ((TextView) holder.itemView.findViewById(R.id.txtNum)).setText(String.valueOf(position + 1));
        TextView titleView = (TextView) holder.itemView.findViewById(R.id.txtTitle);
        j_2.d(titleView, "holder.itemView.txtTitle");
        titleView.setText((CharSequence) chapter.getTitle());
        holder.itemView.setOnClickListener((View.OnClickListener) (new ChapterClickListener(this, chapter)));
        ImageView icon = (ImageView) holder.itemView.findViewById(R.id.imageViewBM);
        BookmarkDB bookmarkDB = this.bookmarkDB;
        j_2.e(chapter, "item");
        BookDao bookDao = bookmarkDB.bookDao();
        int bookId = this.book.getId();
        int chapterId = chapter.getId();
        BookDaoImpl daoImpl = (BookDaoImpl) bookDao;
        // counts the bookmark rows of this book that point at this chapter
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(*) from book where id =? and bookmark =? ", 2);
        // Placeholders are numbered from 1; with book id 3 and chapter id 7 this counts rows where
        // id is 3 and bookmark is 7.
        query.bindLong(1, bookId);
        query.bindLong(2, chapterId);
        daoImpl.database.assertNotSuspendingTransaction();
        // Runs synchronously on the thread doing the bind, once per row each time it is bound.
        Cursor cursor = DBUtil.query(daoImpl.database, query, false, null);
        int count;
        try {
            // An empty cursor yields 0, which is treated as not bookmarked.
            count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // Closing the cursor and releasing the query sit in finally so both happen even when
            // reading fails.
            cursor.close();
            query.release();
        }
        boolean bookmarked = count > 0;

        // Both outcomes set visibility so a recycled row never keeps the previous chapter's icon;
        // a layout without the icon is skipped.
        if (bookmarked) {
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
        } else if (icon != null) {
            icon.setVisibility(View.GONE);
        }

    }

    public final class ChapterViewHolder extends RecyclerView.ViewHolder {
        public ChapterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
