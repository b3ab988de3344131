package app.database;

import com.solrito.lawofattraction.model.PictureQuote;

/**
 * Holds the insert and delete adapters for PictureQuote. Callables in this package reach them
 * through the public fields.
 */
@SuppressWarnings("unchecked")
public final class PictureQuoteDaoImpl implements PictureQuoteDao {
  public final l.y.j_2 __db;

  public final l.y.e<PictureQuote> __insertionAdapterOfPictureQuote;

  public final l.y.d<PictureQuote> __deletionAdapterOfPictureQuote;

  public PictureQuoteDaoImpl(l.y.j_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfPictureQuote = new l.y.e<PictureQuote>(__db) {
      @Override
      public String b() {
        // OR REPLACE makes inserting an existing id overwrite that row instead of failing. Text
        // fields that are null are stored as NULL.
        return "INSERT OR REPLACE INTO `PictureQuote` (`id`,`quotes`,`created_at`,`updated_at`) VALUES (?,?,?,?)";
      }

      @Override
      public void d(l.a0.a.f.f stmt, PictureQuote value) {
        stmt.f.bindLong(1, value.getId());
        if (value.getQuotes() == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.getQuotes());
        }
        if (value.getCreated_at() == null) {
          stmt.f.bindNull(3);
        } else {
          stmt.f.bindString(3, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindString(4, value.getUpdated_at());
        }
      }
    };
    this.__deletionAdapterOfPictureQuote = new l.y.d<PictureQuote>(__db) {
      @Override
      public String b() {
        return "DELETE FROM `PictureQuote` WHERE `id` = ?";
      }

      @Override
      public void d(l.a0.a.f.f stmt, PictureQuote value) {
        // Deletion matches on id alone, and the other fields of the quote are ignored.
        stmt.f.bindLong(1, value.getId());
      }
    };
  }
}
