/*
 * Reads and writes FolderModel rows on a Room database and counts the active rows of the rowmodel
 * table for a folder. Insert runs inside a transaction that commits only if the insertion adapter
 * returns. Each query acquires a pooled RoomSQLiteQuery, binds its argument and reads a cursor,
 * then closes the cursor and releases the statement in a finally block. Rows are mapped to
 * FolderModel through its setters, column by column.
 */
package app.database;

import android.database.Cursor;

import com.solrito.lawofattraction.model.FolderModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unchecked")
public final class FolderDaoImpl implements Dao {
  /**
   * Shared by every method and handed to the insertion adapter, which prepares its statement on
   * it.
   */
  public final androidx.room.RoomDatabase __db;

  public final androidx.room.EntityInsertionAdapter<FolderModel> __insertionAdapterOfFolderModel;

  public FolderDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolderModel = new androidx.room.EntityInsertionAdapter<FolderModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure, such as a repeated unique id, end the statement
        // with an exception, which insert passes on after the transaction rolls back.
        return "INSERT OR ABORT INTO `FolderModel` (`id`,`name`,`imageType`,`colorCode`,`sequence`,`counts`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, FolderModel value) {
        // Placeholders are 1-based and follow the column list above; a null string field is bound
        // as SQL NULL rather than skipped, so the positions stay aligned.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImageType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageType());
        }
        if (value.getColorCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColorCode());
        }
        // Sequence and counts are primitives, so they are always bound, as longs.
        stmt.bindLong(5, value.getSequence());
        stmt.bindLong(6, value.getCounts());
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  @Override
  public long insert(FolderModel folderModel) {
    // Room throws here if the current thread is inside a suspending transaction, where this
    // blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    long _result;
    try {
      // the adapter acquires its statement, binds and inserts, then releases it
      final androidx.room.EntityInsertionAdapter<FolderModel> _adapter = __insertionAdapterOfFolderModel;
      // Returns the row id SQLite assigned to the new row.
      _result = _adapter.insertAndReturnId(folderModel);
      __db.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful has not run, ending the transaction rolls the insert back, so
      // an exception from the adapter leaves the table unchanged.
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public List<FolderModel> getAll() {
    final String _sql = "select * from foldermodel order by sequence";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = l.o.a.g(_cursor, "id");
      final int _cursorIndexOfName = l.o.a.g(_cursor, "name");
      final int _cursorIndexOfImageType = l.o.a.g(_cursor, "imageType");
      final int _cursorIndexOfColorCode = l.o.a.g(_cursor, "colorCode");
      final int _cursorIndexOfSequence = l.o.a.g(_cursor, "sequence");
      final int _cursorIndexOfCounts = l.o.a.g(_cursor, "counts");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<FolderModel> _result = new ArrayList<FolderModel>(_cursor.getCount());
      // Rows arrive ordered by sequence, so list order follows sequence order.
      while(_cursor.moveToNext()) {
        final FolderModel _item;
        _item = new FolderModel();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setImageType(_cursor.getString(_cursorIndexOfImageType));
        _item.setColorCode(_cursor.getString(_cursorIndexOfColorCode));
        _item.setSequence(_cursor.getInt(_cursorIndexOfSequence));
        _item.setCounts(_cursor.getLong(_cursorIndexOfCounts));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FolderModel findById(String id) {
    final String _sql = "select * from foldermodel where id = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, and id = NULL is never true in SQL, so findById(null) returns null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = l.o.a.g(_cursor, "id");
      final int _cursorIndexOfName = l.o.a.g(_cursor, "name");
      final int _cursorIndexOfImageType = l.o.a.g(_cursor, "imageType");
      final int _cursorIndexOfColorCode = l.o.a.g(_cursor, "colorCode");
      final int _cursorIndexOfSequence = l.o.a.g(_cursor, "sequence");
      final int _cursorIndexOfCounts = l.o.a.g(_cursor, "counts");
      final FolderModel _result;
      // Only the first matching row is read; with no match the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new FolderModel();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setImageType(_cursor.getString(_cursorIndexOfImageType));
        _result.setColorCode(_cursor.getString(_cursorIndexOfColorCode));
        _result.setSequence(_cursor.getInt(_cursorIndexOfSequence));
        _result.setCounts(_cursor.getLong(_cursorIndexOfCounts));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getActiveCount(String folderId) {
    // Counts the active rows of one folder. A null folderId matches nothing and gives 0.
    final String _sql = "select count(*) from rowmodel where folderId = ? and isActive = 1";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    if (folderId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, folderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // count(*) always yields one row, so the 0 branch covers only a cursor that cannot move; for
      // example, a folder with three rows, two of them active, gives 2.
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
