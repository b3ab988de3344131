/*
 * Builds the text affirmation category list when the activity is created. It points the view model
 * at this activity, connects an adapter built on the view model, reads the id and title of every
 * category row on the main thread in id order, gives them to the adapter and loads a banner ad.
 */
package com.solrito.lawofattraction.ui.affirmation.text.catlist;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.affirmation.text.category.AffCatAdapter;
import app.base.BaseContentActivity;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.AffCatItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the text-affirmation categories of aff.db (table category: id, title "N. Name"). A tap opens
 * the category's subjects (CategoryItemClickListener).
 */
public final class AffCategoryActivity extends BaseContentActivity {

    public AffCategoryActivity() {
        super(R.layout.activity_aff_category);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        // The view model outlives rotation, so its activity field is reset on each onCreate to
        // point at the current instance.
        AffCategoryViewModel model = new ViewModelProvider(this).get(AffCategoryViewModel.class);
        // The click listener starts the next screen from the view model's activity.
        model.activity = this;
        AffCatAdapter adapter = new AffCatAdapter(model);
        RecyclerView recycleView = (RecyclerView) _$_findCachedViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setHasFixedSize(true);
        recycleView.setAdapter(adapter);
        List<AffCatItem> categories = new ArrayList<>();
        // Rows are ordered by id rather than by title, so the list follows the numbering stored in
        // the table.
        Cursor cursor = model.affSQLHelper.getReadableDatabase().rawQuery("select id, title from category order by id", null);
        while (cursor.moveToNext()) {
            // Column 0 is read as an int and column 1 as a string, matching the order in the
            // select.
            categories.add(new AffCatItem(cursor.getInt(0), cursor.getString(1)));
        }
        cursor.close();
        // The whole list is replaced, so notifyDataSetChanged redraws every row, and an empty
        // table shows nothing.
        adapter.setItems(categories);
        adapter.notifyDataSetChanged();
        getMyUtils().loadBannerAd(this, (LinearLayout) _$_findCachedViewById(R.id.adView));
    }
}
