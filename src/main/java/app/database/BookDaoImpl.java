package app.database;

import com.solrito.lawofattraction.model.Book;

/**
 * Inserts and deletes Book rows. The insert replaces a row with a conflicting key, so saving a
 * book again also overwrites its bookmark.
 */
@SuppressWarnings("unchecked")
public final class BookDaoImpl implements BookDao {
	public final l.y.j_2 database;

	public final l.y.e<Book> bookInsertionAdapter;

	public final l.y.d<Book> bookDeletionAdapter;


	public BookDaoImpl(l.y.j_2 database) {
		this.database = database;
		this.bookInsertionAdapter = new l.y.e<Book>(database) {
			@Override
			public String b() {
				final String _query = "INSERT OR REPLACE INTO `Book` (`id`,`title`,`author`,`image`,`description`,`bookmark`) VALUES (?,?,?,?,?,?)";
				return _query;
			}

			@Override
			public void d(l.a0.a.f.f stmt, Book value) {
				stmt.f.bindLong(1, value.getId());
				if (value.getTitle() == null) {
					stmt.f.bindNull(2);
				} else {
					stmt.f.bindString(2, value.getTitle());
				}
				if (value.getAuthor() == null) {
					stmt.f.bindNull(3);
				} else {
					stmt.f.bindString(3, value.getAuthor());
				}
				if (value.getImage() == null) {
					stmt.f.bindNull(4);
				} else {
					stmt.f.bindString(4, value.getImage());
				}
				if (value.getDescription() == null) {
					stmt.f.bindNull(5);
				} else {
					stmt.f.bindString(5, value.getDescription());
				}
				// bookmark is bound as a number and is never NULL.
				stmt.f.bindLong(6, value.getBookmark());
			}
		};
		this.bookDeletionAdapter = new l.y.d<Book>(database) {
			@Override
			public String b() {
				final String _query = "DELETE FROM `Book` WHERE `id` = ?";
				return _query;
			}

			@Override
			public void d(l.a0.a.f.f stmt, Book value) {
				stmt.f.bindLong(1, value.getId());
			}
		};
	}
	

}
