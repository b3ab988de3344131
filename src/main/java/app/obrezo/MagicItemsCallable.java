/*
 * Runs the given Room statement against the DAO's database and turns every row into a MagicItem.
 * The statement stays held until this callable is finalized, so repeated calls reuse it.
 */
package app.obrezo;

import android.database.Cursor;

import com.solrito.lawofattraction.model.MagicItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public class MagicItemsCallable implements Callable {
    public final MagicItemDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public Object call() throws Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, statement, false, null);

        try {
            // The five indices are resolved before the loop and reused for every row.
            int idIndex = l.o.a.g(cursor, "id");
            int titleIndex = l.o.a.g(cursor, "title");
            int descriptionIndex = l.o.a.g(cursor, "description");
            int priceIndex = l.o.a.g(cursor, "price");
            int imageIndex = l.o.a.g(cursor, "image");
            // The list is presized to the cursor's row count.
            ArrayList list = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String title = cursor.getString(titleIndex);
                String description = cursor.getString(descriptionIndex);
                int price = cursor.getInt(priceIndex);
                String image = cursor.getString(imageIndex);
                list.add(new MagicItem(id, title, description, price, image));
            }

            return list;
        } finally {
            // The cursor is closed whether the loop finishes or throws.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the statement to Room once this callable is collected.
        statement.release();
    }

    public MagicItemsCallable(MagicItemDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
