/*
 * Keeps the RowModel table in Room with one insertion adapter, one full-row update adapter and one
 * deletion adapter, plus a shared statement that changes only the sequence. Each write runs in its
 * own transaction, each read maps cursor columns into RowModel setters, and getAllActive wraps a
 * count in LiveData through MaxSequenceQuery. Rows carry two orderings: sequence orders active
 * rows, with nextSequence giving one past the highest, and sequenceFolder orders rows within one
 * folder.
 */
package app.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.solrito.lawofattraction.model.RowModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes, reads and reorders RowModel rows. SQL parameters are numbered from 1, and each bind() must
 * bind in the same order as the column list in its createQuery().
 */
@SuppressWarnings("unchecked")
public final class RowModelDaoImpl implements AffDao {
	public final androidx.room.RoomDatabase database;

	/**
	 * Inserts fail rather than replace when a row conflicts.
	 */
	public final androidx.room.EntityInsertionAdapter<RowModel> rowInsertionAdapter;

	public final androidx.room.EntityDeletionOrUpdateAdapter<RowModel> rowDeletionAdapter;

	/**
	 * Rewrites every column of the row found by its current id.
	 */
	public final androidx.room.EntityDeletionOrUpdateAdapter<RowModel> rowUpdateAdapter;

	/**
	 * Compiled once and reused across updateSequence calls, which borrow it with acquire() and
	 * hand it back with release().
	 */
	public final androidx.room.SharedSQLiteStatement sequenceUpdateStatement;

	public RowModelDaoImpl(androidx.room.RoomDatabase database) {
		this.database = database;
		this.rowInsertionAdapter = new androidx.room.EntityInsertionAdapter<RowModel>(database) {
			@Override
			public String createQuery() {
				// OR ABORT makes a conflicting insert throw, so the enclosing transaction in
				// insert() ends without being marked successful.
				return "INSERT OR ABORT INTO `RowModel` (`id`,`quoteText`,`imageUrl`,`voiceUrl`,`isActive`,`folderId`,`sequenceFolder`,`sequence`) VALUES (?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, RowModel value) {
				// Unlike the other entities' numeric ids, this id is a nullable string, so it too
				// may be bound as NULL.
				if (value.getId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getId());
				}
				if (value.getQuoteText() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getQuoteText());
				}
				if (value.getImageUrl() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getImageUrl());
				}
				if (value.getVoiceUrl() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getVoiceUrl());
				}
				final int _tmp;
				// SQLite has no boolean type, so isActive is stored as 1 or 0, and the readers
				// below turn any nonzero value back into true.
				_tmp = value.isActive() ? 1 : 0;
				stmt.bindLong(5, _tmp);
				if (value.getFolderId() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getFolderId());
				}
				// Both order values are bound as integers: sequenceFolder sets the position within
				// a folder, and sequence the position among active rows.
				stmt.bindLong(7, value.getSequenceFolder());
				stmt.bindLong(8, value.getSequence());
			}
		};
		this.rowDeletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<RowModel>(database) {
			@Override
			public String createQuery() {
				// Deletes by id; a NULL id matches nothing, because id = NULL is never true in
				// SQL.
				return "DELETE FROM `RowModel` WHERE `id` = ?";
			}

			@Override
			public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, RowModel value) {
				if (value.getId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getId());
				}
			}
		};
		this.rowUpdateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<RowModel>(database) {
			@Override
			public String createQuery() {
				// There are nine placeholders: the eight new column values, then the current id
				// for the WHERE clause.
				return "UPDATE OR ABORT `RowModel` SET `id` = ?,`quoteText` = ?,`imageUrl` = ?,`voiceUrl` = ?,`isActive` = ?,`folderId` = ?,`sequenceFolder` = ?,`sequence` = ? WHERE `id` = ?";
			}

			@Override
			public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, RowModel value) {
				if (value.getId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getId());
				}
				if (value.getQuoteText() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getQuoteText());
				}
				if (value.getImageUrl() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getImageUrl());
				}
				if (value.getVoiceUrl() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getVoiceUrl());
				}
				final int _tmp;
				_tmp = value.isActive() ? 1 : 0;
				stmt.bindLong(5, _tmp);
				if (value.getFolderId() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getFolderId());
				}
				stmt.bindLong(7, value.getSequenceFolder());
				stmt.bindLong(8, value.getSequence());
				// Position 9 repeats the id, so the row is located by the same key it is being set
				// to, and this adapter cannot change a row's id.
				if (value.getId() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindString(9, value.getId());
				}
			}
		};
		new AtomicBoolean(false);
		this.sequenceUpdateStatement = new androidx.room.SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// Only sequence changes, and updateSequence binds both values before each run.
				final String _query = "update rowmodel set sequence= ? where id = ?";
				return _query;
			}
		};
		new AtomicBoolean(false);
	}

	@Override
	public void insert(final RowModel rowModel) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			this.rowInsertionAdapter.insert(rowModel);
			// setTransactionSuccessful() is skipped when the insert throws, while endTransaction() in
			// finally always runs.
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	/**
	 * Replaces all columns of the row whose id matches rowModel's id. When no row matches, nothing
	 * changes and no error is raised.
	 */
	@Override
	public void updateRow(final RowModel rowModel) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			this.rowUpdateAdapter.handle(rowModel);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}



	/**
	 * Sets the sequence of the rows with the given id and returns how many rows changed: for
	 * example 1 for one matching row, and 0 when no row has that id or id is null.
	 */
	@Override
	public int updateSequence(final int sequence, final String id) {
		this.database.assertNotSuspendingTransaction();
		// The shared compiled statement is borrowed here and keeps the values bound below until it
		// is released.
		final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.sequenceUpdateStatement.acquire();
		int _argIndex = 1;
		// Parameters are bound before beginTransaction(), so a binding failure never reaches the
		// try block or endTransaction().
		_stmt.bindLong(_argIndex, sequence);
		_argIndex = 2;
		if (id == null) {
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, id);
		}
		this.database.beginTransaction();
		try {
			// executeUpdateDelete returns the number of affected rows, which becomes this method's
			// result.
			final int _result = _stmt.executeUpdateDelete();
			this.database.setTransactionSuccessful();
			return _result;
		} finally {
			this.database.endTransaction();
			// hand the shared statement back for reuse
			this.sequenceUpdateStatement.release(_stmt);
		}
	}




	/**
	 * Lists active rows by ascending sequence; rows with an equal sequence come back in no
	 * guaranteed order.
	 */
	@Override
	public List<RowModel> getActiveModels() {
		final String _sql = "select * from rowmodel where isActive =1 order by sequence";
		final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
		this.database.assertNotSuspendingTransaction();
		final Cursor cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
		try {
			// These eight values are computed once before the loop, and every row's getter calls
			// reuse them as column arguments.
			final int ids = l.o.a.g(cursor, "id");
			final int quoteTexts = l.o.a.g(cursor, "quoteText");
			final int imageUrls = l.o.a.g(cursor, "imageUrl");
			final int voiceUrls = l.o.a.g(cursor, "voiceUrl");
			final int isActives = l.o.a.g(cursor, "isActive");
			final int folderIds = l.o.a.g(cursor, "folderId");
			final int sequenceFolders = l.o.a.g(cursor, "sequenceFolder");
			final int sequences = l.o.a.g(cursor, "sequence");
			final List<RowModel> _result = new ArrayList<RowModel>(cursor.getCount());
			while (cursor.moveToNext()) {
				final RowModel _item;
				// Each row becomes a fresh RowModel filled through setters, and no object is
				// reused between rows.
				_item = new RowModel();
				final String _tmpId;
				_tmpId = cursor.getString(ids);
				_item.setId(_tmpId);
				final String _tmpQuoteText;
				_tmpQuoteText = cursor.getString(quoteTexts);
				_item.setQuoteText(_tmpQuoteText);
				final String _tmpImageUrl;
				_tmpImageUrl = cursor.getString(imageUrls);
				_item.setImageUrl(_tmpImageUrl);
				final String _tmpVoiceUrl;
				_tmpVoiceUrl = cursor.getString(voiceUrls);
				_item.setVoiceUrl(_tmpVoiceUrl);
				final boolean _tmpIsActive;
				// An isActive of 1 becomes true and 0 becomes false; any other nonzero value also
				// reads as true.
				_tmpIsActive = cursor.getInt(isActives) != 0;
				_item.setActive(_tmpIsActive);
				final String _tmpFolderId;
				_tmpFolderId = cursor.getString(folderIds);
				_item.setFolderId(_tmpFolderId);
				final int _tmpSequenceFolder;
				_tmpSequenceFolder = cursor.getInt(sequenceFolders);
				_item.setSequenceFolder(_tmpSequenceFolder);
				final int _tmpSequence;
				_tmpSequence = cursor.getInt(sequences);
				_item.setSequence(_tmpSequence);
				_result.add(_item);
			}
			return _result;
		} finally {
			// The cursor is closed and the statement released in finally, so both happen even when
			// reading a row throws.
			cursor.close();
			_statement.release();
		}
	}

	/**
	 * Returns one more than the highest sequence among active rows: active sequences 0, 1 and 4
	 * give 5. With no active rows MAX yields NULL, and NULL+1 stays NULL, so the value then comes
	 * from getInt on a null column.
	 */
	@Override
	public int nextSequence() {
		final String _sql = "select MAX(sequence)+1 from rowmodel where isActive =1";
		final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
		this.database.assertNotSuspendingTransaction();
		final Cursor cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
		try {
			final int _result;
			// An aggregate without GROUP BY returns one row, so the 0 branch covers only a cursor
			// with none.
			if (cursor.moveToFirst()) {
				_result = cursor.getInt(0);
			} else {
				_result = 0;
			}
			return _result;
		} finally {
			cursor.close();
			_statement.release();
		}
	}


	/**
	 * Lists every row of one folder, active or not, ordered by sequenceFolder. A null folderId
	 * binds NULL, and folderId = NULL matches no row, so the result is then empty.
	 */
	public List<RowModel> getModelsByFolder(String folderId) {
		final String query ="select * from rowmodel where folderId = ? order by sequenceFolder ";
		final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(query, 1);

		if (folderId == null) {
			_statement.bindNull(1);
		} else {
			_statement.bindString(1, folderId);
		}
		this.database.assertNotSuspendingTransaction();
		final Cursor cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
		try {
			final int ids = l.o.a.g(cursor, "id");
			final int quoteTexts = l.o.a.g(cursor, "quoteText");
			final int imageUrls = l.o.a.g(cursor, "imageUrl");
			final int voiceUrls = l.o.a.g(cursor, "voiceUrl");
			final int isActives = l.o.a.g(cursor, "isActive");
			final int folderIds = l.o.a.g(cursor, "folderId");
			final int sequenceFolders = l.o.a.g(cursor, "sequenceFolder");
			final int sequences = l.o.a.g(cursor, "sequence");
			final List<RowModel> _result = new ArrayList<RowModel>(cursor.getCount());
			while (cursor.moveToNext()) {
				final RowModel _item;
				_item = new RowModel();
				final String _tmpId;
				_tmpId = cursor.getString(ids);
				_item.setId(_tmpId);
				final String _tmpQuoteText;
				_tmpQuoteText = cursor.getString(quoteTexts);
				_item.setQuoteText(_tmpQuoteText);
				final String _tmpImageUrl;
				_tmpImageUrl = cursor.getString(imageUrls);
				_item.setImageUrl(_tmpImageUrl);
				final String _tmpVoiceUrl;
				_tmpVoiceUrl = cursor.getString(voiceUrls);
				_item.setVoiceUrl(_tmpVoiceUrl);
				final boolean _tmpIsActive;
				_tmpIsActive = cursor.getInt(isActives) != 0;
				_item.setActive(_tmpIsActive);
				final String _tmpFolderId;
				_tmpFolderId = cursor.getString(folderIds);
				_item.setFolderId(_tmpFolderId);
				final int _tmpSequenceFolder;
				_tmpSequenceFolder = cursor.getInt(sequenceFolders);
				_item.setSequenceFolder(_tmpSequenceFolder);
				final int _tmpSequence;
				_tmpSequence = cursor.getInt(sequences);
				_item.setSequence(_tmpSequence);
				_result.add(_item);
			}
			return _result;
		} finally {
			cursor.close();
			_statement.release();
		}
	}

	@Override
	public void deleteModel(final String id) {
		this.database.assertNotSuspendingTransaction();
		// Unlike updateSequence, this compiles a new statement on every call instead of borrowing
		// a shared one.
		final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.database.compileStatement("delete from rowmodel where id = ?");
		if (id == null) {
			_stmt.bindNull(1);
		} else {
			_stmt.bindString(1, id);
		}
		this.database.beginTransaction();
		try {
			// The number of deleted rows is not returned, so a missing id deletes nothing and
			// raises no error.
			_stmt.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public LiveData<Integer> getAllActive() {
		// Number of active rows; the LiveData re-runs the count whenever RowModel changes.
		final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("select count(*) from rowmodel where isActive = 1", 0);
		// MaxSequenceQuery reads column 0 as a nullable Integer, which fits this single count
		// column. count(*) is never NULL, so observers get 0, not null, when no row is active, and
		// the statement is released in that query's finalize().
		return this.database.getInvalidationTracker().createLiveData(new String[]{"rowmodel"}, false, new MaxSequenceQuery(this, _statement));
	}
}
