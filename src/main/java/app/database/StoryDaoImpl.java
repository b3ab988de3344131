package app.database;

import com.solrito.lawofattraction.model.StoryItem;

/**
 * Inserts and deletes StoryItem rows. Both statements bind the id as a number, so it is never
 * NULL.
 */
@SuppressWarnings("unchecked")
public final class StoryDaoImpl implements StoryDao {
	public final l.y.j_2 database;

	public final l.y.e<StoryItem> storyInsertionAdapter;

	public final l.y.d<StoryItem> storyDeletionAdapter;

	public StoryDaoImpl(l.y.j_2 database) {
		this.database = database;
		this.storyInsertionAdapter = new l.y.e<StoryItem>(database) {
			@Override
			public String b() {
				// On a key conflict the old row is deleted and the new one inserted, so inserting
				// the same id again overwrites the row instead of failing.
				final String _query = "INSERT OR REPLACE INTO `StoryItem` (`id`,`title`,`content`,`author`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?)";
				return _query;
			}

			@Override
			public void d(l.a0.a.f.f stmt, StoryItem value) {
				stmt.f.bindLong(1, value.getId());
				if (value.getTitle() == null) {
					stmt.f.bindNull(2);
				} else {
					stmt.f.bindString(2, value.getTitle());
				}
				if (value.getContent() == null) {
					stmt.f.bindNull(3);
				} else {
					stmt.f.bindString(3, value.getContent());
				}
				if (value.getAuthor() == null) {
					stmt.f.bindNull(4);
				} else {
					stmt.f.bindString(4, value.getAuthor());
				}
				if (value.getCreated_at() == null) {
					stmt.f.bindNull(5);
				} else {
					stmt.f.bindString(5, value.getCreated_at());
				}
				if (value.getUpdated_at() == null) {
					stmt.f.bindNull(6);
				} else {
					stmt.f.bindString(6, value.getUpdated_at());
				}
			}
		};
		this.storyDeletionAdapter = new l.y.d<StoryItem>(database) {
			@Override
			public String b() {
				final String _query = "DELETE FROM `StoryItem` WHERE `id` = ?";
				return _query;
			}

			@Override
			public void d(l.a0.a.f.f stmt, StoryItem value) {
				stmt.f.bindLong(1, value.getId());
			}
		};
	}

	public void insert(final StoryItem storyItem) {
		this.database.b();
		this.database.c();
		try {
			this.storyInsertionAdapter.e(storyItem);
			this.database.l();
		} finally {
			this.database.g();
		}
	}


}
