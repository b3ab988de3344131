package com.solrito.lawofattraction.ui.pridatro.myvb;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.AdManager;
import app.pridatro.myvb.ItemsObserver;
import app.pridatro.myvb.MyVBAdapter;
import app.pridatro.myvb.MyVBBaseActivity;

import com.solrito.lawofattraction.R;

import javax.inject.Inject;

/**
 * "My vision boards": the boards saved in vb.db, in table order. A row opens the
 * detail screen, its delete button asks before removing row and file.
 */
public final class MyVBActivity extends MyVBBaseActivity {
    @Inject
    public AdManager myUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myvb);
        MyVBViewModel viewModel = new ViewModelProvider(this).get(MyVBViewModel.class);
        // The adapter's listeners reach this screen through the view model.
        viewModel.activity = this;
        MyVBAdapter adapter = new MyVBAdapter(viewModel);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        // Room re-runs PridaTroItemQuery after every change of the table, so saves and deletes show.
        viewModel.pridaTroDB.getPridaTroDao().getAll().observe(this, new ItemsObserver<>(adapter));
        myUtils.loadBannerAd(this, (LinearLayout) findViewById(R.id.adView));
    }
}
