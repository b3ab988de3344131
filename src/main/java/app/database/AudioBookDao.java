/*
 * Declares no methods of its own; AudioBookDaoImpl implements it and adds countById.
 */
package app.database;

public interface AudioBookDao {
}
