/*
 * The cursor is closed after each call while the query stays acquired, so one instance can be
 * called repeatedly with the same bound arguments until finalize releases it. Only the DAO's __db
 * field is used, and no transaction is opened.
 */
package app.database;

import android.database.Cursor;

import com.solrito.lawofattraction.model.GartatoItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a caller-supplied query against the DAO's database and maps each row to a GartatoItem. The
 * columns id, title, filename, description, created_at and updated_at are looked up by name.
 */
public class GartatoListCallable implements Callable<List<GartatoItem>> {
  public final GartatoDaoImpl gartatoDao;

  public final androidx.room.RoomSQLiteQuery statement;

  public GartatoListCallable(GartatoDaoImpl gartatoDao, androidx.room.RoomSQLiteQuery statement) {
    this.gartatoDao = gartatoDao;
    this.statement = statement;
  }

  // the query is released only when this callable is collected
  @Override
  public void finalize() {
    statement.release();
  }

  @Override
  public List<GartatoItem> call() throws Exception {
    // No cancellation signal and no cursor copy are used; rows are read straight from the live
    // cursor.
    final Cursor _cursor = androidx.room.util.DBUtil.query(gartatoDao.__db, statement, false, null);
    try {
      final int _cursorIndexOfId = l.o.a.g(_cursor, "id");
      final int _cursorIndexOfTitle = l.o.a.g(_cursor, "title");
      final int _cursorIndexOfFilename = l.o.a.g(_cursor, "filename");
      final int _cursorIndexOfDescription = l.o.a.g(_cursor, "description");
      final int _cursorIndexOfCreatedAt = l.o.a.g(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = l.o.a.g(_cursor, "updated_at");
      // Capacity comes from the row count, and a query with no rows returns an empty list rather
      // than null.
      final List<GartatoItem> _result = new ArrayList<GartatoItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GartatoItem _item;
        final int _tmpId;
        // Each row builds a new GartatoItem through the same six-argument constructor that
        // GartatoDaoImpl.findById uses.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item = new GartatoItem(_tmpId,_tmpTitle,_tmpFilename,_tmpDescription,_tmpCreated_at,_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when reading a row throws.
      _cursor.close();
    }
  }
}
