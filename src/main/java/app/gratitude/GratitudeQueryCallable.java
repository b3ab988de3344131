/*
 * Callable that runs the select held in statement and maps each row to a GratitudeItem in column
 * order. The LiveData from GratitudeDaoImpl.getAll calls it on each recompute, reusing the same
 * statement. The statement is released only when this object is finalized.
 */
package app.gratitude;

import android.database.Cursor;

import com.solrito.lawofattraction.model.GratitudeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class GratitudeQueryCallable implements Callable<List<GratitudeItem>> {

    public final GratitudeDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    @Override
    public void finalize() {
        // The statement is reused by every call, so it is released only after the callable can no
        // longer run.
        statement.release();
    }

    @Override
    public List<GratitudeItem> call() throws Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(dao.database, statement, false, null);
        try {
            int idx = l.o.a.g(cursor, "id");
            int descIdx = l.o.a.g(cursor, "description");
            int dateIdx = l.o.a.g(cursor, "date");
            int imgIdx = l.o.a.g(cursor, "image");
            // The initial capacity equals the row count; an empty table yields an empty list.
            List<GratitudeItem> mylist = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                GratitudeItem item = new GratitudeItem(cursor.getString(idx), cursor.getString(descIdx), cursor.getString(dateIdx), cursor.getString(imgIdx));
                mylist.add(item);
            }
            return mylist;
        } finally {
            // The cursor is closed even when reading a row throws.
            cursor.close();
        }
    }

    public GratitudeQueryCallable(GratitudeDaoImpl gratitudeDaoImpl, androidx.room.RoomSQLiteQuery myQuery) {
        dao = gratitudeDaoImpl;
        statement = myQuery;
    }
}
