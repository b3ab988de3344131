/*
 * Maps the rows of a prepared Room query into a list of Book objects each time call() runs. It
 * borrows the database from a BookDaoImpl and keeps the statement, so the same query can be run
 * repeatedly; the statement goes back to Room only in finalize().
 */
package app.database;

import android.database.Cursor;

import com.solrito.lawofattraction.model.Book;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BookQuery implements Callable {
	public final BookDaoImpl dao;
	public final androidx.room.RoomSQLiteQuery statement;


	public BookQuery(BookDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
		this.dao = dao;
		this.statement = statement;
	}

	@Override
	public Object call() throws Exception {
		final Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, statement, false, null);
		try {
			// These six values are computed once before any row is read, and then used as the
			// column arguments of the getters in the loop.
			final int ids = l.o.a.g(cursor, "id");
			final int titles = l.o.a.g(cursor, "title");
			final int authors = l.o.a.g(cursor, "author");
			final int images = l.o.a.g(cursor, "image");
			final int descriptions = l.o.a.g(cursor, "description");
			final int bookmarks = l.o.a.g(cursor, "bookmark");
			// The list is sized to the row count up front, and an empty result returns an empty
			// list, not null.
			final List<Book> _result = new ArrayList<>(cursor.getCount());
			Book _item;
			// The cursor starts before the first row, so moveToNext() both advances and reports
			// whether a row exists.
			while (cursor.moveToNext()) {
				// The constructor order is id, title, author, image, description, bookmark; id and
				// bookmark are read as ints, and the rest as strings that may be null.
				_item = new Book(cursor.getInt(ids),
						cursor.getString(titles),
						cursor.getString(authors),
						cursor.getString(images),
						cursor.getString(descriptions),
						cursor.getInt(bookmarks));

				_result.add(_item);
			}
			return _result;
		} finally {
			// Only the cursor is closed after each run, and the statement stays acquired for the
			// next call().
			cursor.close();
		}
	}


	@Override
	public void finalize() {
		statement.release();
	}
}
