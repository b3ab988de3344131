package app.gratitude;

import com.solrito.lawofattraction.model.GratitudeItem;

public final class GratitudeDaoImpl implements GratitudeDao {

    public final l.y.j_2 database;
    public final l.y.e<GratitudeItem> insertAdapter;
    public final l.y.d<GratitudeItem> deleteAdapter;

    public GratitudeDaoImpl(l.y.j_2 roomDatabase) {
        database = roomDatabase;
        // INSERT OR REPLACE overwrites a row with an existing id instead of failing on the
        // conflict.
        insertAdapter = new l.y.e(roomDatabase) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `GratitudeItem` (`id`,`description`,`date`,`image`) VALUES (?,?,?,?)";
            }

            @Override
            public void d(l.a0.a.f.f statement, Object entity) {
                GratitudeItem item = (GratitudeItem) entity;
                // Placeholders are 1-based and follow the column order in the SQL: id,
                // description, date, image. A null field binds SQL NULL.
                if (item.getId() == null) {
                    statement.f.bindNull(1);
                } else {
                    statement.f.bindString(1, item.getId());
                }

                if (item.getDescription() == null) {
                    statement.f.bindNull(2);
                } else {
                    statement.f.bindString(2, item.getDescription());
                }

                if (item.getDate() == null) {
                    statement.f.bindNull(3);
                } else {
                    statement.f.bindString(3, item.getDate());
                }

                if (item.getImage() == null) {
                    statement.f.bindNull(4);
                } else {
                    statement.f.bindString(4, item.getImage());
                }

            }
        };

        deleteAdapter = new l.y.d(roomDatabase) {
            @Override
            public String b() {
                // Matches by id only. A null id binds NULL, and "= NULL" matches no row in SQL, so
                // nothing is deleted.
                return "DELETE FROM `GratitudeItem` WHERE `id` = ?";
            }

            @Override
            public void d(l.a0.a.f.f statement, Object entity) {
                GratitudeItem item = (GratitudeItem) entity;
                if (item.getId() == null) {
                    statement.f.bindNull(1);
                } else {
                    statement.f.bindString(1, item.getId());
                }
            }
        };
    }
}
