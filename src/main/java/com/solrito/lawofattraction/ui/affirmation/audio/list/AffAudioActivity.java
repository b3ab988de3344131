/*
 * Builds the audio affirmation list when the activity is created. It points the view model at this
 * activity, connects an adapter that shares the view model, then reads every row of the audio
 * table on the main thread, gives the list to the adapter and loads a banner ad below it.
 */
package com.solrito.lawofattraction.ui.affirmation.audio.list;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.affirmation.audio.list.AffAudioAdapter;
import app.base.BaseContentActivity;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.AffSubItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the audio affirmations of aff.db (table audio: id, title, content, audio = file name
 * without ".mp3"). A tap opens the player screen (AudioItemClickListener).
 */
public final class AffAudioActivity extends BaseContentActivity {

    public AffAudioActivity() {
        super(R.layout.activity_aff_audio);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        // The view model is kept across rotation, so its activity field is reassigned on each
        // onCreate to the current instance.
        AffAudioViewModel model = new ViewModelProvider(this).get(AffAudioViewModel.class);
        // The click listener starts the player screen from the view model's activity.
        model.activity = this;
        AffAudioAdapter adapter = new AffAudioAdapter(model);
        RecyclerView recycleView = (RecyclerView) _$_findCachedViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Item changes never resize the RecyclerView, so it skips a re-measure on each change.
        recycleView.setHasFixedSize(true);
        recycleView.setAdapter(adapter);
        List<AffSubItem> items = new ArrayList<>();
        // The columns are read by index 0 to 3, so their order in this select must match the
        // AffSubItem constructor arguments.
        Cursor cursor = model.sqlHelper.getReadableDatabase().rawQuery("select id, title, content, audio from audio order by id", null);
        while (cursor.moveToNext()) {
            items.add(new AffSubItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        // The list is swapped in whole, so a full refresh follows, and an empty table leaves an
        // empty screen.
        adapter.items = items;
        adapter.notifyDataSetChanged();
        getMyUtils().loadBannerAd(this, (LinearLayout) _$_findCachedViewById(R.id.adView));
    }
}
