/*
 * Stores and lists PridaTroItem rows through Room. insertPridaTro writes one item inside a
 * transaction using the insertion adapter. getAll returns a LiveData that reruns PridaTroItemQuery
 * whenever the PridaTroItem table is written.
 */
package app.database;

import androidx.lifecycle.LiveData;

import com.solrito.lawofattraction.model.PridaTroItem;

import java.util.List;

@SuppressWarnings("unchecked")
public final class PridaTroDaoImpl implements PridaTroDao {
	public final androidx.room.RoomDatabase database;

	/**
	 * This upsert adapter's SQL turns an id of 0 into NULL.
	 */
	public final androidx.room.EntityInsertionAdapter<PridaTroItem> pridaTroInsertionAdapter;

	public final androidx.room.EntityDeletionOrUpdateAdapter<PridaTroItem> pridaTroDeletionAdapter;

	public PridaTroDaoImpl(androidx.room.RoomDatabase database) {
		this.database = database;
		this.pridaTroInsertionAdapter = new androidx.room.EntityInsertionAdapter<PridaTroItem>(database) {
			@Override
			public String createQuery() {
				// nullif(?, 0) maps a bound id of 0 to NULL and passes any other id through:
				// getId() 0 gives NULL, while getId() 7 gives 7, which with OR REPLACE overwrites
				// a conflicting row 7.
				final String _query = "INSERT OR REPLACE INTO `PridaTroItem` (`id`,`title`,`date_time`) VALUES (nullif(?, 0),?,?)";
				return _query;
			}

			@Override
			public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, PridaTroItem value) {
				stmt.bindLong(1, value.getId());
				if (value.getTitle() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getTitle());
				}
				// date_time is passed as a string, or as NULL when absent.
				if (value.getDate_time() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getDate_time());
				}
			}
		};
		this.pridaTroDeletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<PridaTroItem>(database) {
			@Override
			public String createQuery() {
				// Deletes by id; unlike insertion, an id of 0 is matched literally here.
				final String _query = "DELETE FROM `PridaTroItem` WHERE `id` = ?";
				return _query;
			}

			@Override
			public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, PridaTroItem value) {
				stmt.bindLong(1, value.getId());
			}
		};
	}
	

	@Override
	public void insertPridaTro(final PridaTroItem item) {
		// This blocking insert must not run inside a suspending transaction.
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			// If insert() throws, setTransactionSuccessful() is skipped and endTransaction() rolls
			// the write back.
			this.pridaTroInsertionAdapter.insert(item);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public LiveData<List<PridaTroItem>> getAll() {
		// The query takes no arguments, and the statement is handed to PridaTroItemQuery, which
		// releases it in its own finalize().
		final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("select * from PridaTroItem", 0);
		// Passing false runs the query outside a transaction, and the LiveData re-evaluates
		// whenever Room marks the PridaTroItem table invalid.
		return this.database.getInvalidationTracker().createLiveData(new String[]{"PridaTroItem"}, false, new PridaTroItemQuery(this, _statement));
	}
}
