package app.database;

import com.solrito.lawofattraction.model.PictureQuote;

import java.util.concurrent.Callable;

/**
 * Deletes the row whose id equals the quote's id. l is reached only if the delete did not throw,
 * and g always runs.
 */
public class DeletePictureQuoteCallable implements Callable<s.l_2> {
  public final PictureQuoteDaoImpl dao;

  public final PictureQuote quote;

  public DeletePictureQuoteCallable(PictureQuoteDaoImpl dao, PictureQuote quote) {
    this.dao = dao;
    this.quote = quote;
  }

  @Override
  public s.l_2 call() throws Exception {
    dao.__db.c();
    try {
      dao.__deletionAdapterOfPictureQuote.e(quote);
      dao.__db.l();
      return s.l_2.a;
    } finally {
      dao.__db.g();
    }
  }
}
