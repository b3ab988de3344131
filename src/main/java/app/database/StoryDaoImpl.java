/*
 * Stores StoryItem rows through Room and exposes them as LiveData. insert() upserts one story
 * inside a transaction using the insertion adapter. getAll() builds a select-all statement and
 * lets StoryItemQuery map it again whenever the StoryItem table changes.
 */
package app.database;

import androidx.lifecycle.LiveData;

import com.solrito.lawofattraction.model.StoryItem;

import java.util.List;

@SuppressWarnings("unchecked")
public final class StoryDaoImpl implements StoryDao {
	public final androidx.room.RoomDatabase database;

	public final androidx.room.EntityInsertionAdapter<StoryItem> storyInsertionAdapter;

	public final androidx.room.EntityDeletionOrUpdateAdapter<StoryItem> storyDeletionAdapter;

	public StoryDaoImpl(androidx.room.RoomDatabase database) {
		this.database = database;
		this.storyInsertionAdapter = new androidx.room.EntityInsertionAdapter<StoryItem>(database) {
			@Override
			public String createQuery() {
				// OR REPLACE overwrites a stored story on an id conflict, and the six columns are
				// listed in the order in which bind() fills them.
				final String _query = "INSERT OR REPLACE INTO `StoryItem` (`id`,`title`,`content`,`author`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?)";
				return _query;
			}

			@Override
			public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, StoryItem value) {
				// The id is always bound as a number, while every text field, including both
				// timestamps, may be NULL.
				stmt.bindLong(1, value.getId());
				if (value.getTitle() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getTitle());
				}
				if (value.getContent() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getContent());
				}
				if (value.getAuthor() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getAuthor());
				}
				// created_at and updated_at are stored as text exactly as the item holds them,
				// with no date parsing.
				if (value.getCreated_at() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getCreated_at());
				}
				if (value.getUpdated_at() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getUpdated_at());
				}
			}
		};
		this.storyDeletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<StoryItem>(database) {
			@Override
			public String createQuery() {
				// Deletes by id only, without reading any other field of the story.
				final String _query = "DELETE FROM `StoryItem` WHERE `id` = ?";
				return _query;
			}

			@Override
			public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, StoryItem value) {
				stmt.bindLong(1, value.getId());
			}
		};
	}

	/**
	 * When the id conflicts with a stored row, OR REPLACE leaves a single row holding the later
	 * values.
	 */
	public void insert(final StoryItem storyItem) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			// A failed insert skips setTransactionSuccessful(), so endTransaction() rolls it back.
			this.storyInsertionAdapter.insert(storyItem);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public LiveData<List<StoryItem>> getAll() {
		// The statement takes no parameters and from here on belongs to StoryItemQuery, which
		// releases it in finalize().
		final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("select * from StoryItem", 0);
		// Observers get a freshly mapped list whenever Room invalidates the StoryItem table, and
		// false runs the query outside a transaction.
		return this.database.getInvalidationTracker().createLiveData(new String[]{"StoryItem"}, false, new StoryItemQuery(this, _statement));
	}
}
