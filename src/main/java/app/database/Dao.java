package app.database;

/**
 * Declares no methods and no constants.
 */
public interface Dao {
}
