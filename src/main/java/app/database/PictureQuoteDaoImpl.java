/*
 * Offers suspending PictureQuote operations on a Room database. Each method wraps its work in a
 * callable and hands it to CoroutinesRoom.execute, which runs it and resumes the continuation with
 * the result. Insert runs through InsertPictureQuoteCallable, DeletePictureQuoteCallable uses the
 * deletion adapter held here, and both counts use CountQueryCallable with a freshly acquired
 * statement.
 */
package app.database;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

import com.solrito.lawofattraction.model.PictureQuote;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class PictureQuoteDaoImpl implements PictureQuoteDao {
  public final androidx.room.RoomDatabase __db;

  public final androidx.room.EntityInsertionAdapter<PictureQuote> __insertionAdapterOfPictureQuote;

  public final androidx.room.EntityDeletionOrUpdateAdapter<PictureQuote> __deletionAdapterOfPictureQuote;

  public PictureQuoteDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPictureQuote = new androidx.room.EntityInsertionAdapter<PictureQuote>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a key conflict into overwriting the stored row, unlike the OR ABORT
        // inserts of the folder and gartato tables, which throw.
        return "INSERT OR REPLACE INTO `PictureQuote` (`id`,`quotes`,`created_at`,`updated_at`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, PictureQuote value) {
        stmt.bindLong(1, value.getId());
        if (value.getQuotes() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuotes());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdated_at());
        }
      }
    };
    this.__deletionAdapterOfPictureQuote = new androidx.room.EntityDeletionOrUpdateAdapter<PictureQuote>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PictureQuote` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, PictureQuote value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Object insert(PictureQuote quote, Continuation<? super Unit> continuation) {
    // The true flag requests a transaction context; the returned Object is either Unit or the
    // suspension marker.
    return CoroutinesRoom.execute(__db, true, new InsertPictureQuoteCallable(this, quote), continuation);
  }

  @Override
  public Object countGarvoVan(Continuation<? super Integer> continuation) {
    // Each call acquires its own statement, which CountQueryCallable releases after reading, so
    // calls never share a statement.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("select count(*) from picturequote", 0);
    // The cancellation signal lets Room stop the running query if the coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new CountQueryCallable(this, _statement), continuation);
  }

  @Override
  public Object getCountPictureQuoteById(int id, Continuation<? super Integer> continuation) {
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("select count(*) from picturequote where id = ?", 1);
    // The int id is bound as a long; the count is, for example, 1 when one row has that id and 0
    // when none does.
    _statement.bindLong(1, id);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new CountQueryCallable(this, _statement), continuation);
  }
}
