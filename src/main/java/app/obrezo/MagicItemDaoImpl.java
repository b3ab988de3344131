/*
 * Database access for the MagicItem table. insert writes each item with a prepared INSERT OR
 * REPLACE inside a transaction. getTotalPrice returns LiveData that reruns a SUM query whenever
 * the magicitem table is invalidated. Both entity adapters are built once in the constructor on
 * the shared database. The deletion adapter is public and is driven directly by
 * DeleteClickListener.
 */
package app.obrezo;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.solrito.lawofattraction.model.MagicItem;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

/**
 * MagicItem table access. Writes use the call order assertNotSuspendingTransaction,
 * beginTransaction, write, setTransactionSuccessful, with endTransaction in finally.
 */
public final class MagicItemDaoImpl implements MagicItemDao {
    public final androidx.room.RoomDatabase database;
    public final androidx.room.EntityInsertionAdapter<MagicItem> insertionAdapter;
    public final androidx.room.EntityDeletionOrUpdateAdapter<MagicItem> deletionAdapter;

    @Override
    public void insert(MagicItem item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            // When a row conflicts on a constraint, it is replaced rather than failing the insert.
            insertionAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<Integer> getTotalPrice() {
        // The statement has no arguments. It is acquired once per getTotalPrice call and reused on
        // every recompute until finalize releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select sum(price) from magicitem", 0);
        // Observes the magicitem table; false means the query does not run inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"magicitem"}, false, new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor cursor = androidx.room.util.DBUtil.query(MagicItemDaoImpl.this.database, _statement, false, null);

                Integer _result;
                try {
                    // SUM over no rows gives NULL, so an empty table yields null rather than 0;
                    // prices 100 and 250 yield 350.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        _result = cursor.getInt(0);
                    } else {
                        _result = null;
                    }
                } finally {
                    // Closed in finally so the cursor is released even if reading fails.
                    cursor.close();
                }

                return _result;
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    public MagicItemDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<MagicItem>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `MagicItem` (`id`,`title`,`description`,`price`,`image`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, MagicItem entity) {
                // Bind indices 1 to 5 follow the column order in the INSERT text; null strings are
                // bound as SQL NULL.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }

                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }

                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }

                // The price is never null, so it is always bound as a long.
                statement.bindLong(4, entity.getPrice());
                if (entity.getImage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getImage());
                }

            }
        };
        this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<MagicItem>(database) {
            @Override
            public String createQuery() {
                // Only the id is matched, so the other fields of the passed item are ignored. A
                // null id binds NULL, which `id` = ? never matches.
                return "DELETE FROM `MagicItem` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, MagicItem entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }

            }
        };
    }
}
