/*
 * Shows every row of the affcatmain table as a two-column grid of categories, with a native ad in
 * a frame under it. onCreateView inflates the layout. onViewCreated then builds the adapter, reads
 * all rows through the injected database helper, hands them to the adapter and asks the injected
 * AdManager to fill the ad frame. Views are found through a cache keyed by id, and onDestroyView
 * clears it so a new view does not reuse views from an old one.
 */
package c.a.a.a.f.catmain;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.AffmoreDatabaseHelper;
import app.media.AdManager;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.MAffCatMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class CatMainFragment extends BaseHiltFragment {
    /**
     * Set by injection when the fragment attaches; onViewCreated throws if it is still null.
     */
    @Inject
    public AffmoreDatabaseHelper dbHelper;
    /**
     * Maps view ids to found views; the map outlives each view and is emptied in onDestroyView.
     */
    public HashMap m_viewCache;
    @Inject
    public AdManager utils;

    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = this.m_viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        CatMainAdapter adapter = new CatMainAdapter();
        RecyclerView recycleView = (RecyclerView) findViewCached(R.id.recycleView);
        recycleView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // The RecyclerView's own size is declared not to depend on the adapter's contents, so item
        // changes need not resize it.
        recycleView.setHasFixedSize(true);
        recycleView.setAdapter(adapter);
        AffmoreDatabaseHelper affmoreDatabaseHelper = this.dbHelper;
        if (affmoreDatabaseHelper != null) {
            Objects.requireNonNull(affmoreDatabaseHelper);
            ArrayList arrayList = new ArrayList();
            SQLiteDatabase readableDatabase = affmoreDatabaseHelper.getReadableDatabase();
            // The query runs on the main thread while the view is being created.
            Cursor rawQuery = readableDatabase.rawQuery("select * from affcatmain", null);
            // An empty table leaves the grid empty.
            if (rawQuery != null && rawQuery.moveToFirst()) {
            do {
                // Columns are read by index from "select *": 0 as an int, 1 and 2 as strings, so a
                // change to the table's column order changes what each field receives.
                arrayList.add(new MAffCatMain(rawQuery.getInt(0), rawQuery.getString(1), rawQuery.getString(2)));
            } while (rawQuery.moveToNext());
            }
            rawQuery.close();
            // The list holds values copied out of the cursor, so closing the cursor and database
            // here leaves the rows usable.
            readableDatabase.close();
            Intrinsics.checkNotNullParameter(arrayList, "value");
            // Assigning the list replaces what the grid shows, and the notify call makes it
            // rebind.
            adapter.categories = arrayList;
            adapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
            AdManager adManager = this.utils;
            if (adManager != null) {
                FrameLayout frameLayout = (FrameLayout) findViewCached(R.id.ad_frame);
                Intrinsics.checkNotNullExpressionValue(frameLayout, "ad_frame");
                adManager.loadUnifiedNativeAd(frameLayout);
                return;
            }
            // Reached only when the ad manager was not injected; this call throws, so the "throw
            // null" after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("myUtils");
            throw null;
        }
        // Reached only when the database helper was not injected; the call throws before any row
        // is read.
        Intrinsics.throwUninitializedPropertyAccessException("mySQLHelperMore");
        throw null;
    }

    // Finds a view in the fragment's layout by id, caching each lookup.
    public View findViewCached(int i) {
        if (this.m_viewCache == null) {
            this.m_viewCache = new HashMap();
        }
        View view = (View) this.m_viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // Returns null, and caches nothing, while the fragment has no view, so a later call tries
        // again.
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        // An id that is not found is stored as null, and because a cached null fails the check
        // above, it is looked up again next time.
        this.m_viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.activity_aff_main_cat, viewGroup, false);
    }
}
