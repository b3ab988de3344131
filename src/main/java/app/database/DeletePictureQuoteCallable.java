package app.database;

import com.solrito.lawofattraction.model.PictureQuote;

import java.util.concurrent.Callable;

/**
 * Deletes the row whose id equals the quote's id. setTransactionSuccessful is reached only if the
 * delete did not throw, and endTransaction always runs.
 */
public class DeletePictureQuoteCallable implements Callable<kotlin.Unit> {
  public final PictureQuoteDaoImpl dao;

  public final PictureQuote quote;

  public DeletePictureQuoteCallable(PictureQuoteDaoImpl dao, PictureQuote quote) {
    this.dao = dao;
    this.quote = quote;
  }

  @Override
  public kotlin.Unit call() throws Exception {
    dao.__db.beginTransaction();
    try {
      dao.__deletionAdapterOfPictureQuote.handle(quote);
      dao.__db.setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
