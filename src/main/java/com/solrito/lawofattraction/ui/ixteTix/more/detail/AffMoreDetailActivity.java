/*
 * Reads the content entries of one sub-category from a SQLite database and shows them in a list
 * with banner ads. onCreate reads the sub-category from the "item" extra and builds an
 * AffContentAdapter. It queries the AffContain table by catsub_id, turns each row into an
 * MAffContent, and gives the adapter a list with empty slots spaced among the entries before
 * refreshing it. Loading happens once in onCreate, with no reload on resume. Views are found
 * through an id-to-view cache kept by this activity.
 */
package com.solrito.lawofattraction.ui.ixteTix.more.detail;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.a.a.a.f.affmore.AffContentAdapter;
import c.a.a.a.f.affmore.AffMoreDetailBaseActivity;
import app.database.AffmoreDatabaseHelper;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.MAffCatSub;
import com.solrito.lawofattraction.model.MAffContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class AffMoreDetailActivity extends AffMoreDetailBaseActivity {
    public HashMap cachedViews;
    public AffContentAdapter adapter;
    public MAffCatSub catSub;
    @Inject
    public AffmoreDatabaseHelper sqlHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((Toolbar)this._$_findCachedViewById(R.id.toolbar));
        this.catSub = getIntent().getParcelableExtra("item");
        setTitle(this.catSub != null ? this.catSub.getName() : null);
        // The adapter is built with the object returned by the base activity's getMyUtils.
        this.adapter = new AffContentAdapter(this.getMyUtils());
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycleView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);
        AffContentAdapter recyclerAdapter = this.adapter;
        if (recyclerAdapter != null) {
            recyclerView.setAdapter(recyclerAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        SQLiteOpenHelper mSql;
        // sqlHelper must be injected by now; otherwise this throws with the name
        // "mySQLHelperMore".
        AffmoreDatabaseHelper dbHelper = this.sqlHelper;
        if (dbHelper != null) {
            mSql = dbHelper;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mySQLHelperMore");
            throw null;
        }

        // Without a sub-category the query finds nothing and the list stays empty.
        int catSubId = this.catSub != null ? this.catSub.getId() : -1;
        SQLiteDatabase database = mSql.getReadableDatabase();
        // Every column is selected, and the mapping below relies on column order: column 0 is an
        // int, columns 1 and 3 are strings, and column 2 is skipped.
        String query = "select * from AffContain where catsub_id=" + catSubId;
        Cursor cursor = database.rawQuery(query, null);
        // i is used only by the spacing loop below, which starts from 0.
        int i = 0;
        List<MAffContent> models = new ArrayList();
        // An empty result leaves the list empty.
        if (cursor != null && cursor.moveToFirst()) {
        // moveToFirst has already placed the cursor on the first row, so the body runs before the
        // first moveToNext.
        do {
            models.add(
                    new MAffContent(cursor.getInt(0),
                            cursor.getString(1),
                            cursor.getString(3)));
        } while (cursor.moveToNext());
        }

        // All rows are copied into models before the cursor and database are closed, so the
        // adapter does not depend on an open cursor.
        cursor.close();
        database.close();

        MAffContent item;
        List<MAffContent> adapterList = new LinkedList();
        // An empty slot goes before every fifth item
        for (; i < models.size(); ++i) {
            item = models.get(i);
            // With 12 entries, nulls go before indexes 5 and 10, giving 14 slots: five entries,
            // null, five entries, null, two entries.
            if (i > 0) {
                if (i % 5 == 0) {
                    adapterList.add(null);
                }
            }

            adapterList.add(item);
        }

        AffContentAdapter contentAdapter = this.adapter;
        if (contentAdapter != null) {
            // Rejects a null list before it is assigned to the adapter's contents field.
            Intrinsics.checkNotNullParameter(adapterList, "<set-?>");

            // The adapter takes the list with the ad slots, in query order.
            contentAdapter.contents = adapterList;
            RecyclerView.Adapter adapterReference = this.adapter;
            if (adapterReference != null) {
                adapterReference.notifyDataSetChanged();
                // The banner is added only after the list has been refreshed.
                this.addBannerAds((LinearLayout) this._$_findCachedViewById(R.id.adView));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }

    public AffMoreDetailActivity() {
        // The layout shown here must contain toolbar, recycleView and adView.
        super(R.layout.activity_loa_list);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (cachedViews == null) {
            // A lookup that finds nothing stores null, and since null counts as a miss the next
            // call searches the view tree again.
            cachedViews = new HashMap<>();
        }
        View view = (View) cachedViews.get(id);
        if (view == null) {
            view = findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }

}
