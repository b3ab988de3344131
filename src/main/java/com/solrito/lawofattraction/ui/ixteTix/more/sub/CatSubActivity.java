/*
 * Reads the sub-categories of one main category from affmore.db and shows them in a list with a
 * banner ad below. onCreate does all of it in one pass: it takes the title from the passed
 * category, runs a blocking query ordered by id, then hands the whole list to the adapter at once.
 */
package com.solrito.lawofattraction.ui.ixteTix.more.sub;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.AffmoreDatabaseHelper;
import app.ixtetix.catsub.CatSubAdapter;
import app.ixtetix.catsub.CatSubBaseActivity;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.MAffCatMain;
import com.solrito.lawofattraction.model.MAffCatSub;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the sub-categories of one main category, passed under "item", read from the affcatsub
 * table of affmore.db. Tapping one opens its affirmations (CatSubClickListener).
 */
public final class CatSubActivity extends CatSubBaseActivity {
    @Inject
    public AffmoreDatabaseHelper sqlHelper;
    public CatSubAdapter adapter;
    public MAffCatMain catMain;

    public CatSubActivity() {
        // The same screen shape as the affirmation list: toolbar, recycleView and adView.
        super(R.layout.activity_loa_list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        this.catMain = getIntent().getParcelableExtra("item");
        // Without an "item" extra the title is cleared and the list stays empty.
        setTitle(this.catMain != null ? this.catMain.getName() : null);

        this.adapter = new CatSubAdapter();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.adapter);

        // Columns by position: 0 id, 1 name (2 is the main category's id).
        List<MAffCatSub> subs = new ArrayList<>();
        if (this.catMain != null) {
            SQLiteDatabase database = this.sqlHelper.getReadableDatabase();
            // The category id is bound as a parameter rather than joined into the SQL text.
            Cursor cursor = database.rawQuery("select * from affcatsub where catmain_id = ? order by id",
                    new String[]{String.valueOf(this.catMain.getId())});
            while (cursor.moveToNext()) {
                subs.add(new MAffCatSub(cursor.getInt(0), cursor.getString(1)));
            }
            // The cursor and the database are closed right after the read, so the rows live on
            // only in the subs list.
            cursor.close();
            database.close();
        }
        // The adapter's list is replaced as a whole, so notifyDataSetChanged rebinds every row.
        this.adapter.subs = subs;
        this.adapter.notifyDataSetChanged();
        addBannerAds((LinearLayout) findViewById(R.id.adView));
    }
}
