package app.database;

/**
 * Its suspending members come from PictureQuoteQueries. PictureQuote callables use
 * PictureQuoteDaoImpl fields directly.
 */
public interface PictureQuoteDao extends PictureQuoteQueries {
}
