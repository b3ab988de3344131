/*
 * Runs a Room query whose first column is a nullable integer and returns that value as an Integer,
 * or null. RowModelDaoImpl.getAllActive passes it a count query and hands it to a LiveData, which
 * may call it again after each table change, so the statement is kept until finalize().
 */
package app.database;

import android.database.Cursor;

import java.util.concurrent.Callable;

public class MaxSequenceQuery implements Callable {
	public final RowModelDaoImpl dao;
	public final androidx.room.RoomSQLiteQuery statement;


	public MaxSequenceQuery(RowModelDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
		this.dao = dao;
		this.statement = statement;
	}

	@Override
	public Object call() throws Exception {
		final Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, statement, false,null);
		try {
			final Integer _result;
			if (cursor.moveToFirst()) {
				final Integer _tmp;
				// A NULL in column 0 stays null instead of becoming 0, and a result with no row at
				// all is null too.
				if (cursor.isNull(0)) {
					_tmp = null;
				} else {
					_tmp = cursor.getInt(0);
				}
				_result = _tmp;
			} else {
				_result = null;
			}
			return _result;
		} finally {
			cursor.close();
		}
	}

	@Override
	public void finalize() {
		statement.release();
	}
}
