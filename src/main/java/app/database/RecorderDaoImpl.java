package app.database;

import com.solrito.lawofattraction.model.RecorderItem;

@SuppressWarnings("unchecked")
public final class RecorderDaoImpl implements RecorderDao {
  public final l.y.j_2 __db;

  public final l.y.e<RecorderItem> __insertionAdapterOfRecorderItem;

  public final l.y.d<RecorderItem> __deletionAdapterOfRecorderItem;

  public RecorderDaoImpl(l.y.j_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecorderItem = new l.y.e<RecorderItem>(__db) {
      @Override
      public String b() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite assign a new rowid if id is
        // an INTEGER PRIMARY KEY. A nonzero id replaces the matching row.
        return "INSERT OR REPLACE INTO `RecorderItem` (`id`,`title`,`date_time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void d(l.a0.a.f.f stmt, RecorderItem value) {
        stmt.f.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.getTitle());
        }
        if (value.getDate_time() == null) {
          stmt.f.bindNull(3);
        } else {
          stmt.f.bindString(3, value.getDate_time());
        }
      }
    };
    this.__deletionAdapterOfRecorderItem = new l.y.d<RecorderItem>(__db) {
      @Override
      public String b() {
        return "DELETE FROM `RecorderItem` WHERE `id` = ?";
      }

      @Override
      public void d(l.a0.a.f.f stmt, RecorderItem value) {
        // Deletion matches on id alone, and title and date_time are ignored.
        stmt.f.bindLong(1, value.getId());
      }
    };
  }
}
