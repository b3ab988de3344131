package app.database;

import android.database.Cursor;

import com.solrito.lawofattraction.model.RowModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes, reads and reorders RowModel rows. SQL parameters are numbered from 1, and each d() must
 * bind in the same order as the column list in its b().
 */
@SuppressWarnings("unchecked")
public final class RowModelDaoImpl implements AffDao {
	public final l.y.j_2 database;

	public final l.y.e<RowModel> rowInsertionAdapter;

	public final l.y.d<RowModel> rowDeletionAdapter;

	public final l.y.d<RowModel> rowUpdateAdapter;

	public final l.y.o_2 sequenceUpdateStatement;

	public RowModelDaoImpl(l.y.j_2 database) {
		this.database = database;
		// Inserts abort on a conflict, so a RowModel whose id already exists fails instead of
		// replacing the stored row.
		this.rowInsertionAdapter = new l.y.e<RowModel>(database) {
			@Override
			public String b() {
				return "INSERT OR ABORT INTO `RowModel` (`id`,`quoteText`,`imageUrl`,`voiceUrl`,`isActive`,`folderId`,`sequenceFolder`,`sequence`) VALUES (?,?,?,?,?,?,?,?)";
			}

			@Override
			public void d(l.a0.a.f.f stmt, RowModel value) {
				// Null string fields are bound as SQL NULL instead of being passed on as values.
				if (value.getId() == null) {
					stmt.f.bindNull(1);
				} else {
					stmt.f.bindString(1, value.getId());
				}
				if (value.getQuoteText() == null) {
					stmt.f.bindNull(2);
				} else {
					stmt.f.bindString(2, value.getQuoteText());
				}
				if (value.getImageUrl() == null) {
					stmt.f.bindNull(3);
				} else {
					stmt.f.bindString(3, value.getImageUrl());
				}
				if (value.getVoiceUrl() == null) {
					stmt.f.bindNull(4);
				} else {
					stmt.f.bindString(4, value.getVoiceUrl());
				}
				final int _tmp;
				// isActive is stored as 1 or 0, which matches the isActive = 1 filter in
				// getActiveModels and nextSequence.
				_tmp = value.isActive() ? 1 : 0;
				stmt.f.bindLong(5, _tmp);
				if (value.getFolderId() == null) {
					stmt.f.bindNull(6);
				} else {
					stmt.f.bindString(6, value.getFolderId());
				}
				stmt.f.bindLong(7, value.getSequenceFolder());
				stmt.f.bindLong(8, value.getSequence());
			}
		};
		this.rowDeletionAdapter = new l.y.d<RowModel>(database) {
			@Override
			public String b() {
				return "DELETE FROM `RowModel` WHERE `id` = ?";
			}

			@Override
			public void d(l.a0.a.f.f stmt, RowModel value) {
				// A null id binds NULL, and `id = NULL` matches no row, so nothing is deleted.
				if (value.getId() == null) {
					stmt.f.bindNull(1);
				} else {
					stmt.f.bindString(1, value.getId());
				}
			}
		};
		this.rowUpdateAdapter = new l.y.d<RowModel>(database) {
			@Override
			public String b() {
				return "UPDATE OR ABORT `RowModel` SET `id` = ?,`quoteText` = ?,`imageUrl` = ?,`voiceUrl` = ?,`isActive` = ?,`folderId` = ?,`sequenceFolder` = ?,`sequence` = ? WHERE `id` = ?";
			}

			@Override
			public void d(l.a0.a.f.f stmt, RowModel value) {
				if (value.getId() == null) {
					stmt.f.bindNull(1);
				} else {
					stmt.f.bindString(1, value.getId());
				}
				if (value.getQuoteText() == null) {
					stmt.f.bindNull(2);
				} else {
					stmt.f.bindString(2, value.getQuoteText());
				}
				if (value.getImageUrl() == null) {
					stmt.f.bindNull(3);
				} else {
					stmt.f.bindString(3, value.getImageUrl());
				}
				if (value.getVoiceUrl() == null) {
					stmt.f.bindNull(4);
				} else {
					stmt.f.bindString(4, value.getVoiceUrl());
				}
				final int _tmp;
				_tmp = value.isActive() ? 1 : 0;
				stmt.f.bindLong(5, _tmp);
				if (value.getFolderId() == null) {
					stmt.f.bindNull(6);
				} else {
					stmt.f.bindString(6, value.getFolderId());
				}
				stmt.f.bindLong(7, value.getSequenceFolder());
				stmt.f.bindLong(8, value.getSequence());
				// Parameter 9 picks the row by its current id. Parameter 1 writes that same id
				// back, so an update never moves a row to another id.
				if (value.getId() == null) {
					stmt.f.bindNull(9);
				} else {
					stmt.f.bindString(9, value.getId());
				}
			}
		};
		new AtomicBoolean(false);
		this.sequenceUpdateStatement = new l.y.o_2(database) {
			@Override
			public String b() {
				final String _query = "update rowmodel set sequence= ? where id = ?";
				return _query;
			}
		};
		new AtomicBoolean(false);
	}

	@Override
	public void insert(final RowModel rowModel) {
		this.database.b();
		this.database.c();
		try {
			this.rowInsertionAdapter.e(rowModel);
			// l() is skipped when the insert throws, while g() in finally always runs.
			this.database.l();
		} finally {
			this.database.g();
		}
	}

	@Override
	public void update(final RowModel rowModel) {
		this.database.b();
		this.database.c();
		try {
			this.rowUpdateAdapter.e(rowModel);
			this.database.l();
		} finally {
			this.database.g();
		}
	}



	@Override
	public int updateSequence(final int sequence, final String id) {
		this.database.b();
		final l.a0.a.f.f _stmt = this.sequenceUpdateStatement.a();
		int _argIndex = 1;
		// Parameters are bound before c(), so a binding failure never reaches the try block or
		// g().
		_stmt.f.bindLong(_argIndex, sequence);
		_argIndex = 2;
		if (id == null) {
			_stmt.f.bindNull(_argIndex);
		} else {
			_stmt.f.bindString(_argIndex, id);
		}
		this.database.c();
		try {
			final int _result = _stmt.a();
			this.database.l();
			return _result;
		} finally {
			this.database.g();
			// hand the shared statement back for reuse
			if (_stmt == this.sequenceUpdateStatement.c) {
				this.sequenceUpdateStatement.a.set(false);
			}
		}
	}




	@Override
	public List<RowModel> getActiveModels() {
		// Only rows with isActive = 1 are returned, in ascending sequence, from every folder.
		final String _sql = "select * from rowmodel where isActive =1 order by sequence";
		final l.y.l_2 _statement = l.y.l_2.h(_sql, 0);
		this.database.b();
		final Cursor cursor = l.y.s.b.c(this.database, _statement, false, null);
		try {
			// Column positions are resolved by name once, before the loop, so the column order of
			// `select *` does not matter.
			final int ids = l.o.a.g(cursor, "id");
			final int quoteTexts = l.o.a.g(cursor, "quoteText");
			final int imageUrls = l.o.a.g(cursor, "imageUrl");
			final int voiceUrls = l.o.a.g(cursor, "voiceUrl");
			final int isActives = l.o.a.g(cursor, "isActive");
			final int folderIds = l.o.a.g(cursor, "folderId");
			final int sequenceFolders = l.o.a.g(cursor, "sequenceFolder");
			final int sequences = l.o.a.g(cursor, "sequence");
			// The list is sized to the row count. No matching rows give an empty list, never null.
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
				// Any nonzero stored value reads back as active.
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
			// The cursor is closed and the statement handed to z() in finally, so both happen even
			// when reading a row throws.
			cursor.close();
			_statement.z();
		}
	}

	@Override
	public int nextSequence() {
		// The result is one past the highest active sequence. Example: active sequences 0, 2 and 5
		// give 6. With no active rows, MAX is NULL and NULL + 1 stays NULL.
		final String _sql = "select MAX(sequence)+1 from rowmodel where isActive =1";
		final l.y.l_2 _statement = l.y.l_2.h(_sql, 0);
		this.database.b();
		final Cursor cursor = l.y.s.b.c(this.database, _statement, false, null);
		try {
			final int _result;
			if (cursor.moveToFirst()) {
				_result = cursor.getInt(0);
			} else {
				_result = 0;
			}
			return _result;
		} finally {
			cursor.close();
			_statement.z();
		}
	}


	public List<RowModel> getModelsByFolder(String folderId) {
		// Ordered by sequenceFolder, not by sequence as in getActiveModels.
		final String query ="select * from rowmodel where folderId = ? order by sequenceFolder ";
		final l.y.l_2 _statement = l.y.l_2.h(query, 1);

		// A null folderId binds NULL, and `folderId = NULL` matches nothing, so the result is an
		// empty list.
		if (folderId == null) {
			_statement.q(1);
		} else {
			_statement.r(1, folderId);
		}
		this.database.b();
		final Cursor cursor = l.y.s.b.c(this.database, _statement, false, null);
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
			_statement.z();
		}
	}
}
