/*
 * Runs SQL for AudioBookChapter rows against one Room database. The constructor builds an upsert
 * adapter and a delete-by-id adapter, and countById reads a row count directly. Each adapter pairs
 * a query string with a bind() that fills its placeholders from a chapter object, so the
 * placeholder order and the bind order must match.
 */
package app.database;

import android.database.Cursor;

import com.solrito.lawofattraction.model.AudioBookChapter;

@SuppressWarnings("unchecked")
public final class AudioBookDaoImpl implements AudioBookDao {
	/**
	 * Every adapter and query in this class runs against this database.
	 */
	public final androidx.room.RoomDatabase database;

	public final androidx.room.EntityInsertionAdapter<AudioBookChapter> audioBookInsertionAdapter;

	public final androidx.room.EntityDeletionOrUpdateAdapter<AudioBookChapter> audioBookDeletionAdapter;


	public AudioBookDaoImpl(androidx.room.RoomDatabase database) {
		this.database = database;
		this.audioBookInsertionAdapter = new androidx.room.EntityInsertionAdapter<AudioBookChapter>(database) {
			@Override
			public String createQuery() {
				// OR REPLACE makes an insert whose id conflicts with a stored row overwrite that
				// row instead of failing.
				final String _query = "INSERT OR REPLACE INTO `AudioBookChapter` (`id`,`title`,`audio`) VALUES (?,?,?)";
				return _query;
			}

			@Override
			public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, AudioBookChapter value) {
				stmt.bindLong(1, value.getId());
				// A null title or audio is bound as SQL NULL explicitly, while the id is always
				// bound through bindLong.
				if (value.getTitle() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getTitle());
				}
				if (value.getAudio() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getAudio());
				}
			}
		};
		this.audioBookDeletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<AudioBookChapter>(database) {
			@Override
			public String createQuery() {
				// Deletion matches on id alone, so bind() fills only position 1.
				final String _query = "DELETE FROM `AudioBookChapter` WHERE `id` = ?";
				return _query;
			}

			@Override
			public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, AudioBookChapter value) {
				stmt.bindLong(1, value.getId());
			}
		};
	}
	

	/**
	 * Returns how many chapter rows have the given id, for example 1 when chapter 3 is stored and
	 * 0 when it is not.
	 */
	public int countById(final int id) {
		final String _sql = "select count(*) from audiobookchapter where id =?";
		final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, id);
		// Room rejects this blocking read when the calling thread is inside a suspending
		// transaction.
		this.database.assertNotSuspendingTransaction();
		final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false,null);
		try {
			final int _result;
			// count(*) without GROUP BY returns exactly one row, so the 0 branch only covers a
			// cursor that yields none.
			if (_cursor.moveToFirst()) {
				_result = _cursor.getInt(0);
			} else {
				_result = 0;
			}
			return _result;
		} finally {
			_cursor.close();
			// release() runs in finally after the cursor is closed, whether or not reading threw.
			_statement.release();
		}
	}
}
