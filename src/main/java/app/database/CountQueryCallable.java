/*
 * Runs one prepared count query against the DAO's database and returns the first column of the
 * first row, or null when no row or a NULL value comes back.
 */
package app.database;

import android.database.Cursor;

import java.util.concurrent.Callable;

public class CountQueryCallable implements Callable<Integer> {
  public final PictureQuoteDaoImpl dao;

  public final androidx.room.RoomSQLiteQuery statement;

  public CountQueryCallable(PictureQuoteDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public Integer call() throws Exception {
    final Cursor _cursor = androidx.room.util.DBUtil.query(dao.__db,statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after its single run, so callers acquire a fresh statement for
      // each instance.
      statement.release();
    }
  }
}
