/*
 * Binds GartatoItem fields into a fixed six-column insert and an id-only delete, and runs a
 * blocking single-row lookup that builds the item through its six-argument constructor. Each
 * adapter prepares its statement on the shared RoomDatabase. The lookup acquires a pooled query,
 * reads at most one row and releases both the cursor and the query in a finally block.
 */
package app.database;

import android.database.Cursor;

import com.solrito.lawofattraction.model.GartatoItem;

/**
 * Finds GartatoItem rows by id and holds the insert and delete adapters for the GartatoItem
 * table.
 */
@SuppressWarnings("unchecked")
public final class GartatoDaoImpl implements GartatoDao {
  /**
   * Shared with both adapters and with GartatoListCallable, which queries through this field.
   */
  public final androidx.room.RoomDatabase __db;

  public final androidx.room.EntityInsertionAdapter<GartatoItem> __insertionAdapterOfGartatoItem;

  public final androidx.room.EntityDeletionOrUpdateAdapter<GartatoItem> __deletionAdapterOfGartatoItem;

  public GartatoDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGartatoItem = new androidx.room.EntityInsertionAdapter<GartatoItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means that an id rejected by the table's key makes the insert throw instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `GartatoItem` (`id`,`title`,`filename`,`description`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, GartatoItem value) {
        // The id is bound as given and never turned into NULL, so an id of 0 is inserted as 0.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilename());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdated_at());
        }
      }
    };
    this.__deletionAdapterOfGartatoItem = new androidx.room.EntityDeletionOrUpdateAdapter<GartatoItem>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone; the other fields of the passed item play no part in matching.
        return "DELETE FROM `GartatoItem` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, GartatoItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public GartatoItem findById(int id) {
    // The trailing spaces in the SQL text have no effect on the query.
    final String _sql = "select * from gartatoitem where id = ?  ";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    // The int id is bound as a long; there is no null case because the parameter is primitive.
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = l.o.a.g(_cursor, "id");
      final int _cursorIndexOfTitle = l.o.a.g(_cursor, "title");
      final int _cursorIndexOfFilename = l.o.a.g(_cursor, "filename");
      final int _cursorIndexOfDescription = l.o.a.g(_cursor, "description");
      final int _cursorIndexOfCreatedAt = l.o.a.g(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = l.o.a.g(_cursor, "updated_at");
      final GartatoItem _result;
      // With no matching row the result is null; when several rows exist, only the first becomes
      // an item.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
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
        // Values go to the constructor in column-list order: id, title, filename, description,
        // created_at, updated_at.
        _result = new GartatoItem(_tmpId,_tmpTitle,_tmpFilename,_tmpDescription,_tmpCreated_at,_tmpUpdated_at);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
