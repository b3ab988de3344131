package app.database;

/**
 * Declares no methods. PictureQuote callables use PictureQuoteDaoImpl fields directly.
 */
public interface PictureQuoteDao {
}
