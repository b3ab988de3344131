/*
 * Room DAO implementation for the GratitudeItem table. The insert and delete adapters hold the SQL
 * and the parameter binding. Callers such as DialogButtonListener and DeleteClickListener wrap
 * them in their own transactions on the shared database. getAll returns LiveData that reruns the
 * select through GratitudeQueryCallable whenever the table is invalidated.
 */
package app.gratitude;

import androidx.lifecycle.LiveData;

import com.solrito.lawofattraction.model.GratitudeItem;

import java.util.List;

public final class GratitudeDaoImpl implements GratitudeDao {

    /**
     * Shared with callers that open transactions and with the query callable.
     */
    public final androidx.room.RoomDatabase database;
    public final androidx.room.EntityInsertionAdapter<GratitudeItem> insertAdapter;
    public final androidx.room.EntityDeletionOrUpdateAdapter<GratitudeItem> deleteAdapter;

    public GratitudeDaoImpl(androidx.room.RoomDatabase roomDatabase) {
        database = roomDatabase;
        // INSERT OR REPLACE means an item whose id already exists replaces that row instead of
        // failing.
        insertAdapter = new androidx.room.EntityInsertionAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `GratitudeItem` (`id`,`description`,`date`,`image`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                GratitudeItem item = (GratitudeItem) entity;
                if (item.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, item.getId());
                }

                if (item.getDescription() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.getDescription());
                }

                if (item.getDate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, item.getDate());
                }

                if (item.getImage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, item.getImage());
                }

            }
        };

        // Deletes by id alone; the other fields of the passed item are ignored.
        deleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `GratitudeItem` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                GratitudeItem item = (GratitudeItem) entity;
                // A null id binds NULL, and "id = NULL" matches no row in SQL, so nothing is
                // deleted.
                if (item.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, item.getId());
                }
            }
        };
    }

    @Override
    public LiveData<List<GratitudeItem>> getAll() {
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("select * from GratitudeItem", 0);
        // Watches only the GratitudeItem table. The false flag runs the query without a wrapping
        // transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"GratitudeItem"}, false, new GratitudeQueryCallable(this, statement));
    }
}
