package app.database;

/**
 * Declares no methods; PridaTroDaoImpl implements it.
 */
public interface PridaTroDao {
}
