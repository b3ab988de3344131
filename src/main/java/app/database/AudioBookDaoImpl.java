package app.database;

import android.database.Cursor;

import com.solrito.lawofattraction.model.AudioBookChapter;

@SuppressWarnings("unchecked")
public final class AudioBookDaoImpl implements AudioBookDao {
	public final l.y.j_2 database;

	public final l.y.e<AudioBookChapter> audioBookInsertionAdapter;

	public final l.y.d<AudioBookChapter> audioBookDeletionAdapter;


	public AudioBookDaoImpl(l.y.j_2 database) {
		this.database = database;
		this.audioBookInsertionAdapter = new l.y.e<AudioBookChapter>(database) {
			@Override
			public String b() {
				// On a key conflict the old row is replaced, so inserting a chapter with an
				// existing id overwrites it.
				final String _query = "INSERT OR REPLACE INTO `AudioBookChapter` (`id`,`title`,`audio`) VALUES (?,?,?)";
				return _query;
			}

			@Override
			public void d(l.a0.a.f.f stmt, AudioBookChapter value) {
				stmt.f.bindLong(1, value.getId());
				if (value.getTitle() == null) {
					stmt.f.bindNull(2);
				} else {
					stmt.f.bindString(2, value.getTitle());
				}
				if (value.getAudio() == null) {
					stmt.f.bindNull(3);
				} else {
					stmt.f.bindString(3, value.getAudio());
				}
			}
		};
		this.audioBookDeletionAdapter = new l.y.d<AudioBookChapter>(database) {
			@Override
			public String b() {
				final String _query = "DELETE FROM `AudioBookChapter` WHERE `id` = ?";
				return _query;
			}

			@Override
			public void d(l.a0.a.f.f stmt, AudioBookChapter value) {
				stmt.f.bindLong(1, value.getId());
			}
		};
	}
	

	public int countById(final int id) {
		// count(*) returns exactly one row even when no chapter matches, so an unknown id gives 0.
		// The else branch is only a fallback.
		final String _sql = "select count(*) from audiobookchapter where id =?";
		final l.y.l_2 _statement = l.y.l_2.h(_sql, 1);
		int _argIndex = 1;
		_statement.m(_argIndex, id);
		this.database.b();
		final Cursor _cursor = l.y.s.b.c(this.database, _statement, false,null);
		try {
			final int _result;
			if (_cursor.moveToFirst()) {
				_result = _cursor.getInt(0);
			} else {
				_result = 0;
			}
			return _result;
		} finally {
			_cursor.close();
			// z() runs in finally after the cursor is closed, whether or not reading threw.
			_statement.z();
		}
	}
}
