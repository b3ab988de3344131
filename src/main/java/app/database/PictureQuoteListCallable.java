/*
 * Reads every row of a caller-prepared query into PictureQuote objects built from id, quotes,
 * created_at and updated_at. Each call closes its cursor but leaves the statement acquired, so the
 * same instance can run again.
 */
package app.database;

import android.database.Cursor;

import com.solrito.lawofattraction.model.PictureQuote;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PictureQuoteListCallable implements Callable<List<PictureQuote>> {
  /**
   * Only its __db field is read here.
   */
  public final PictureQuoteDaoImpl dao;

  public final androidx.room.RoomSQLiteQuery statement;

  public PictureQuoteListCallable(PictureQuoteDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  // the query is released only when this callable is collected
  @Override
  public void finalize() {
    statement.release();
  }

  @Override
  public List<PictureQuote> call() throws Exception {
    // Reads from the DAO's shared database with no cancellation signal and without copying the
    // cursor.
    final Cursor _cursor = androidx.room.util.DBUtil.query(dao.__db,statement, false, null);
    try {
      final int _cursorIndexOfId = l.o.a.g(_cursor, "id");
      final int _cursorIndexOfQuotes = l.o.a.g(_cursor, "quotes");
      final int _cursorIndexOfCreated_at = l.o.a.g(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = l.o.a.g(_cursor, "updated_at");
      // An empty result gives an empty list, never null; capacity matches the row count.
      final List<PictureQuote> _result = new ArrayList<PictureQuote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PictureQuote _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpQuotes;
        _tmpQuotes = _cursor.getString(_cursorIndexOfQuotes);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        // Constructor order is id, quotes, created_at, updated_at.
        _item = new PictureQuote(_tmpId,_tmpQuotes,_tmpCreated_at,_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
