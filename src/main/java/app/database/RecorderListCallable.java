/*
 * Maps each row of a caller-prepared query to a RecorderItem built from id, title and date_time.
 * Each call closes only its cursor, so the bound statement stays usable for further calls until
 * finalize releases it.
 */
package app.database;

import android.database.Cursor;

import com.solrito.lawofattraction.model.RecorderItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class RecorderListCallable implements Callable<List<RecorderItem>> {
  public final RecorderDaoImpl dao;

  public final androidx.room.RoomSQLiteQuery statement;

  public RecorderListCallable(RecorderDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  // the query is released only when this callable is collected
  @Override
  public void finalize() {
    statement.release();
  }

  @Override
  public List<RecorderItem> call() throws Exception {
    // Queries the DAO's database directly, with no cancellation signal and no cursor copy.
    final Cursor _cursor = androidx.room.util.DBUtil.query(dao.__db,statement, false, null);
    try {
      final int _cursorIndexOfId = l.o.a.g(_cursor, "id");
      final int _cursorIndexOfTitle = l.o.a.g(_cursor, "title");
      final int _cursorIndexOfDateTime = l.o.a.g(_cursor, "date_time");
      // Zero rows give an empty list; capacity matches the row count.
      final List<RecorderItem> _result = new ArrayList<RecorderItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecorderItem _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDate_time;
        _tmpDate_time = _cursor.getString(_cursorIndexOfDateTime);
        // Constructor order is id, title, date_time, matching the insert adapter's columns.
        _item = new RecorderItem(_tmpId,_tmpTitle,_tmpDate_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
