package app.obrezo;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.solrito.lawofattraction.model.MagicItem;

import java.util.concurrent.Callable;

import l.y.l_2;

/**
 * MagicItem table access. Writes use the call order b, c, write, l, with g in finally.
 */
public final class MagicItemDaoImpl implements MagicItemDao {
    public final l.y.j_2 database;
    public final l.y.e<MagicItem> insertionAdapter;
    public final l.y.d<MagicItem> deletionAdapter;

    @Override
    public void insert(MagicItem item) {
        this.database.b();
        this.database.c();

        try {
            insertionAdapter.e(item);
            this.database.l();
        } finally {
            this.database.g();
        }
    }

    @Override
    public LiveData<Integer> getTotalPrice() {
        // Statement takes no arguments. The query observes the "magicitem" table.
        final l_2 _statement = l_2.h("select sum(price) from magicitem", 0);
        return database.e.b(new String[]{"magicitem"}, false, new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor cursor = l.y.s.b.c(MagicItemDaoImpl.this.database, _statement, false, null);

                Integer _result;
                try {
                    // SUM over no rows yields NULL, so an empty table gives null, not 0.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        _result = cursor.getInt(0);
                    } else {
                        _result = null;
                    }
                } finally {
                    cursor.close();
                }

                return _result;
            }

            // Releases the statement once the callable is collected.
            @Override
            public void finalize() {
                _statement.z();
            }
        });
    }

    public MagicItemDaoImpl(l.y.j_2 database) {
        this.database = database;
        this.insertionAdapter = new l.y.e<MagicItem>(database) {
            @Override
            public String b() {
                // A row with an existing id is replaced, not rejected. Placeholders 1 to 5 follow
                // this column order.
                return "INSERT OR REPLACE INTO `MagicItem` (`id`,`title`,`description`,`price`,`image`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void d(l.a0.a.f.f statement, MagicItem entity) {
                // Null strings are bound as SQL NULL.
                if (entity.getId() == null) {
                    statement.f.bindNull(1);
                } else {
                    statement.f.bindString(1, entity.getId());
                }

                if (entity.getTitle() == null) {
                    statement.f.bindNull(2);
                } else {
                    statement.f.bindString(2, entity.getTitle());
                }

                if (entity.getDescription() == null) {
                    statement.f.bindNull(3);
                } else {
                    statement.f.bindString(3, entity.getDescription());
                }

                // Price is bound unconditionally as a number.
                statement.f.bindLong(4, entity.getPrice());
                if (entity.getImage() == null) {
                    statement.f.bindNull(5);
                } else {
                    statement.f.bindString(5, entity.getImage());
                }

            }
        };
        this.deletionAdapter = new l.y.d<MagicItem>(database) {
            @Override
            public String b() {
                // A null id binds NULL, and "id = NULL" matches no row, so nothing is deleted.
                return "DELETE FROM `MagicItem` WHERE `id` = ?";
            }

            @Override
            public void d(l.a0.a.f.f statement, MagicItem entity) {
                if (entity.getId() == null) {
                    statement.f.bindNull(1);
                } else {
                    statement.f.bindString(1, entity.getId());
                }

            }
        };
    }
}
