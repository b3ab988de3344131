/*
 * Holds the insert and delete adapters for RecorderItem rows on a shared Room database. It
 * declares no query methods, and RecorderListCallable reads rows through its __db field.
 */
package app.database;

import com.solrito.lawofattraction.model.RecorderItem;

@SuppressWarnings("unchecked")
public final class RecorderDaoImpl implements RecorderDao {
  public final androidx.room.RoomDatabase __db;

  public final androidx.room.EntityInsertionAdapter<RecorderItem> __insertionAdapterOfRecorderItem;

  public final androidx.room.EntityDeletionOrUpdateAdapter<RecorderItem> __deletionAdapterOfRecorderItem;

  public RecorderDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecorderItem = new androidx.room.EntityInsertionAdapter<RecorderItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so when id is an integer primary key, a new
        // item with id 0 gets its key from SQLite, while OR REPLACE overwrites the row whose key
        // matches a nonzero id.
        return "INSERT OR REPLACE INTO `RecorderItem` (`id`,`title`,`date_time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, RecorderItem value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDate_time() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate_time());
        }
      }
    };
    this.__deletionAdapterOfRecorderItem = new androidx.room.EntityDeletionOrUpdateAdapter<RecorderItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RecorderItem` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, RecorderItem value) {
        // Matches on id only; title and date_time are ignored.
        stmt.bindLong(1, value.getId());
      }
    };
  }
}
