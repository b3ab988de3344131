/*
 * Builds the two statement adapters for Book rows over one Room database: an insert that
 * overwrites on id conflict, and a delete keyed on id. BookQuery runs its list query against this
 * class's database field.
 */
package app.database;

import com.solrito.lawofattraction.model.Book;

@SuppressWarnings("unchecked")
public final class BookDaoImpl implements BookDao {
	public final androidx.room.RoomDatabase database;

	public final androidx.room.EntityInsertionAdapter<Book> bookInsertionAdapter;

	public final androidx.room.EntityDeletionOrUpdateAdapter<Book> bookDeletionAdapter;


	public BookDaoImpl(androidx.room.RoomDatabase database) {
		this.database = database;
		this.bookInsertionAdapter = new androidx.room.EntityInsertionAdapter<Book>(database) {
			@Override
			public String createQuery() {
				// There are six placeholders in column order, and bind() below fills positions 1
				// to 6 in that same order, so adding a column means changing both.
				final String _query = "INSERT OR REPLACE INTO `Book` (`id`,`title`,`author`,`image`,`description`,`bookmark`) VALUES (?,?,?,?,?,?)";
				return _query;
			}

			@Override
			public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Book value) {
				stmt.bindLong(1, value.getId());
				// Each nullable text field is bound as SQL NULL rather than passed to bindString.
				if (value.getTitle() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getTitle());
				}
				if (value.getAuthor() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getAuthor());
				}
				if (value.getImage() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getImage());
				}
				if (value.getDescription() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getDescription());
				}
				// bookmark is bound as an integer, which is the same value BookQuery reads back
				// with getInt.
				stmt.bindLong(6, value.getBookmark());
			}
		};
		this.bookDeletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Book>(database) {
			@Override
			public String createQuery() {
				// Removes a book by id; the other fields of the passed Book are ignored.
				final String _query = "DELETE FROM `Book` WHERE `id` = ?";
				return _query;
			}

			@Override
			public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Book value) {
				stmt.bindLong(1, value.getId());
			}
		};
	}
	

}
