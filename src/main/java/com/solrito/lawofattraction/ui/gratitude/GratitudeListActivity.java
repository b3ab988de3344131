package com.solrito.lawofattraction.ui.gratitude;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gratitude.AddGratitudeFragment;
import app.gratitude.GratitudeAdapter;
import app.gratitude.GratitudeListBaseActivity;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.GratitudeItem;

import java.util.List;

import javax.inject.Inject;

/**
 * Gratitude journal: the entries of gratitude.db in the order the table returns them, and the add
 * button that opens AddGratitudeFragment. Rows open their detail; their delete button asks first.
 */
public final class GratitudeListActivity extends GratitudeListBaseActivity {
    @Inject
    public GratitudeDatabase gratitudeDatabase;

    public GratitudeListActivity() {
        super(R.layout.activity_gratitude_list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GratitudeAdapter adapter = new GratitudeAdapter(gratitudeDatabase, getSupportFragmentManager());
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // GratitudeQueryCallable runs again after every change of the table, so a saved entry shows.
        gratitudeDatabase.getItemDao().getAll().observe(this, new Observer<List<GratitudeItem>>() {
            @Override
            public void onChanged(List<GratitudeItem> items) {
                adapter.items.clear();
                adapter.items.addAll(items);
                adapter.notifyDataSetChanged();
            }
        });
        _$_findCachedViewById(R.id.btnAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AddGratitudeFragment().show(getSupportFragmentManager(), "AddGratitude");
            }
        });
        addBannerAds((LinearLayout) _$_findCachedViewById(R.id.adView));
    }
}
