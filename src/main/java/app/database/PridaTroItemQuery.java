package app.database;

import android.database.Cursor;

import com.solrito.lawofattraction.model.PridaTroItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the given PridaTroItem query on call() and returns the rows as a list in cursor order.
 * An empty result gives an empty list.
 */
public class PridaTroItemQuery implements Callable {
	public final PridaTroDaoImpl dao;
	public final androidx.room.RoomSQLiteQuery statement;


	public PridaTroItemQuery(PridaTroDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
		this.dao = dao;
		this.statement = statement;
	}

	@Override
	public Object call() throws Exception {
		final Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, statement, false,null);
		try {
			final int ids = l.o.a.g(cursor, "id");
			final int titles = l.o.a.g(cursor, "title");
			final int dates = l.o.a.g(cursor, "date_time");
			final List<PridaTroItem> _result = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				final PridaTroItem _item = new PridaTroItem(cursor.getInt(ids), cursor.getString(titles), cursor.getString(dates));
				_result.add(_item);
			}
			return _result;
		} finally {
			// Only the cursor is closed; the statement stays open until finalize.
			cursor.close();
		}
	}

	@Override
	public void finalize() {
		statement.release();
	}
}
