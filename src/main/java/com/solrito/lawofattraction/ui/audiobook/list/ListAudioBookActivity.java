/*
 * Lists every row of the AudioBook table in a vertical RecyclerView and then fills a banner ad
 * container. onCreate creates the adapter, reads the rows through the injected
 * FolderDatabaseHelper into AudioBook objects, and copies them into a new list. When the settings
 * report no purchase, that list also gets a null entry before every third book. The result is
 * appended to the adapter's books. View lookups go through a per-activity map from view id to
 * view, so repeated lookups skip findViewById.
 */
package com.solrito.lawofattraction.ui.audiobook.list;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.FolderDatabaseHelper;
import audiobook.list.AudioBookAdapter;
import audiobook.list.ListAudioBookActivityBase;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.AudioBook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import s.p.b.j_2;

public final class ListAudioBookActivity extends ListAudioBookActivityBase {
    public HashMap _$_findViewCache;
    @Inject
    public FolderDatabaseHelper mySQLHelper;
    public AudioBookAdapter adapter;

    public ListAudioBookActivity() {
        super(R.layout.activity_list_audio_book);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new AudioBookAdapter(getMyUtils());
        RecyclerView recycleView = (RecyclerView) _$_findCachedViewById(R.id.recycleView);
        j_2.d(recycleView, "recycleView");
        recycleView.setAdapter(adapter);
        recycleView = (RecyclerView) _$_findCachedViewById(R.id.recycleView);
        j_2.d(recycleView, "recycleView");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView = (RecyclerView) _$_findCachedViewById(R.id.recycleView);
        // The adapter's item changes are declared not to change the RecyclerView's own size.
        recycleView.setHasFixedSize(true);
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
            FolderDatabaseHelper folderDatabaseHelper = mySQLHelper;
            if (folderDatabaseHelper == null) {
                j_2.j("mySQLHelper");
                throw null;
            }
            List<AudioBook> books = new ArrayList();
            SQLiteDatabase readableDatabase = folderDatabaseHelper.getReadableDatabase();
            // Columns are read by position, so the table's column order must be id, title, author,
            // image, file, assets; reordering them would put the wrong value in each field.
            Cursor cursor = readableDatabase.rawQuery("select * from AudioBook", null);
            // On an empty table moveToFirst returns false, the loop is skipped and the list stays
            // empty.
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(0);
                    String title = cursor.getString(1);
                    j_2.d(title, "cursor.getString(1)");
                    String author = cursor.getString(2);
                    j_2.d(author, "cursor.getString(2)");
                    String image = cursor.getString(3);
                    j_2.d(image, "cursor.getString(3)");
                    String file = cursor.getString(4);
                    j_2.d(file, "cursor.getString(4)");
                    String assets = cursor.getString(5);
                    j_2.d(assets, "cursor.getString(5)");
                    AudioBook audioBook = new AudioBook(id, title, author, image, file, assets);
                    books.add(audioBook);
                } while (cursor.moveToNext());
            }
            // The cursor is closed before the database that produced it.
            cursor.close();
            readableDatabase.close();
            books = CollectionsKt.toList(books);

        List<AudioBook> items = new LinkedList();
        int count = 0;
        for (AudioBook it:books) {
            // Count is the index of the book about to be added. For books A to G the result is A,
            // B, C, null, D, E, F, null, G. No null is added before the first book or after the
            // last one.
            if (count > 0 && count % 3 == 0 && !getMySetting().isPurchased()) {
                items.add(null);
            }
            items.add(it);
            count++;
        }
        // This appends to whatever adapter.books already holds and then redraws every row.
        adapter.books.addAll(items);
        adapter.notifyDataSetChanged();
        setTitle("Audio Book");
        // Code to load banner ads into the ads container.
        LinearLayout adContainer = (LinearLayout) _$_findCachedViewById(R.id.adView);
        j_2.d(adContainer, "adView");
        addBannerAds(adContainer);
    }

    /**
     * Empties the view cache so later lookups call findViewById again.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created on first use.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A null result from findViewById is also stored, but it reads back as a miss, so a
        // missing id is looked up again on every call.
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), view);
        return view;
    }
}
