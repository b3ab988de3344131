package app.database;

/**
 * Declares no methods; BookDaoImpl implements it and callers use its fields.
 */
public interface BookDao {
}
