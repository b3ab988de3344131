/*
 * An empty interface; RecorderDaoImpl implements it without adding query methods.
 */
package app.database;

public interface RecorderDao {
}
