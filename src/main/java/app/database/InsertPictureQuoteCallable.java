package app.database;

import com.solrito.lawofattraction.model.PictureQuote;

import java.util.concurrent.Callable;

/**
 * Inserts or replaces one quote. setTransactionSuccessful is reached only when the insert did not
 * throw, and endTransaction runs on every path.
 */
public class InsertPictureQuoteCallable implements Callable<kotlin.Unit> {
  public final PictureQuoteDaoImpl dao;

  public final PictureQuote quote;

  public InsertPictureQuoteCallable(PictureQuoteDaoImpl dao, PictureQuote quote) {
    this.dao = dao;
    this.quote = quote;
  }

  @Override
  public kotlin.Unit call() throws Exception {
    dao.__db.beginTransaction();
    try {
      dao.__insertionAdapterOfPictureQuote.insert(quote);
      dao.__db.setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
