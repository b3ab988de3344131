package app.database;

import com.solrito.lawofattraction.model.PridaTroItem;

@SuppressWarnings("unchecked")
public final class PridaTroDaoImpl implements PridaTroDao {
	public final l.y.j_2 database;

	public final l.y.e<PridaTroItem> pridaTroInsertionAdapter;

	public final l.y.d<PridaTroItem> pridaTroDeletionAdapter;

	public PridaTroDaoImpl(l.y.j_2 database) {
		this.database = database;
		this.pridaTroInsertionAdapter = new l.y.e<PridaTroItem>(database) {
			@Override
			public String b() {
				// nullif turns an id of 0 into NULL before it reaches the table. Any other id is
				// stored as given and replaces an existing row with that key.
				final String _query = "INSERT OR REPLACE INTO `PridaTroItem` (`id`,`title`,`date_time`) VALUES (nullif(?, 0),?,?)";
				return _query;
			}

			@Override
			public void d(l.a0.a.f.f stmt, PridaTroItem value) {
				stmt.f.bindLong(1, value.getId());
				if (value.getTitle() == null) {
					stmt.f.bindNull(2);
				} else {
					stmt.f.bindString(2, value.getTitle());
				}
				if (value.getDate_time() == null) {
					stmt.f.bindNull(3);
				} else {
					stmt.f.bindString(3, value.getDate_time());
				}
			}
		};
		this.pridaTroDeletionAdapter = new l.y.d<PridaTroItem>(database) {
			@Override
			public String b() {
				final String _query = "DELETE FROM `PridaTroItem` WHERE `id` = ?";
				return _query;
			}

			@Override
			public void d(l.a0.a.f.f stmt, PridaTroItem value) {
				// Deletion matches by id only; title and date_time play no part.
				stmt.f.bindLong(1, value.getId());
			}
		};
	}
	

}
