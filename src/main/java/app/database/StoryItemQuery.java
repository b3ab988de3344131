/*
 * Turns each run of a prepared StoryItem query into a list of StoryItem objects in cursor order.
 * It borrows the database from a StoryDaoImpl and holds the statement across calls, because
 * StoryDaoImpl.getAll hands it to a LiveData that may run it again after each change. Only
 * finalize() releases the statement.
 */
package app.database;

import android.database.Cursor;

import com.solrito.lawofattraction.model.StoryItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class StoryItemQuery implements Callable {
	public final StoryDaoImpl dao;
	public final androidx.room.RoomSQLiteQuery statement;


	public StoryItemQuery(StoryDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
		this.dao = dao;
		this.statement = statement;
	}

	@Override
	public Object call() throws Exception {
		final Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, statement, false,null);
		try {
			// These six values are computed once before the loop and used as the column arguments
			// of every getter call.
			final int ids = l.o.a.g(cursor, "id");
			final int titles = l.o.a.g(cursor, "title");
			final int contents = l.o.a.g(cursor, "content");
			final int authors = l.o.a.g(cursor, "author");
			final int createds = l.o.a.g(cursor, "created_at");
			final int updateds = l.o.a.g(cursor, "updated_at");
			// The capacity equals the row count, and no rows gives an empty list, not null.
			final List<StoryItem> _result = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				// Arguments follow the StoryItem constructor order: id as an int, then title,
				// content, author, created_at and updated_at as nullable strings.
				final StoryItem _item = new StoryItem(cursor.getInt(ids),
						cursor.getString(titles),
						cursor.getString(contents),
						cursor.getString(authors),
						cursor.getString(createds),
						cursor.getString(updateds));

				_result.add(_item);
			}
			return _result;
		} finally {
			// The cursor is closed after every run, but the statement is kept for the next one.
			cursor.close();
		}
	}

	@Override
	public void finalize() {
		statement.release();
	}
}
