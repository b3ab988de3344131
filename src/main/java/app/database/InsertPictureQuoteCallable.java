package app.database;

import com.solrito.lawofattraction.model.PictureQuote;

import java.util.concurrent.Callable;

/**
 * Inserts or replaces one quote. l is reached only when the insert did not throw, and g runs on
 * every path.
 */
public class InsertPictureQuoteCallable implements Callable<s.l_2> {
  public final PictureQuoteDaoImpl dao;

  public final PictureQuote quote;

  public InsertPictureQuoteCallable(PictureQuoteDaoImpl dao, PictureQuote quote) {
    this.dao = dao;
    this.quote = quote;
  }

  @Override
  public s.l_2 call() throws Exception {
    dao.__db.c();
    try {
      dao.__insertionAdapterOfPictureQuote.e(quote);
      dao.__db.l();
      return s.l_2.a;
    } finally {
      dao.__db.g();
    }
  }
}
