package app.database;

/**
 * Declares no methods; StoryDaoImpl implements it and adds its own insert.
 */
public interface StoryDao {
}
