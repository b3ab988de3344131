/*
 * Holds the audio book screen's injected services and loads a book's chapters. loadChapters reads
 * the book's rows from the AudioBookChapter table through the folder database helper and puts
 * them, reversed, into a fresh ChapterAdapter's list. It then sets that adapter on the activity's
 * recycler view. The activity and descriptionDialog fields are filled from outside: the activity
 * sets the first and the description click listener sets the second.
 */
package com.solrito.lawofattraction.ui.audiobook.details;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import app.audiobook.download.AudioBookDescriptionDialog;
import app.audiobook.download.ChapterAdapter;
import app.database.FolderDatabaseHelper;
import app.media.ExoPlayerHolder;
import app.media.FileDownloader;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.db.AudioBookDB;
import com.solrito.lawofattraction.model.AudioBook;
import com.solrito.lawofattraction.model.AudioBookChapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public final class DetailsAudioBookViewModel extends ViewModel {
    public AudioBookDescriptionDialog descriptionDialog;
    public DetailsAudioBookActivity activity;
    public final AudioBookDB audioBookDB;
    public final FolderDatabaseHelper mySQLHelper;
    public final ExoPlayerHolder myExoPlayer;
    public final FileDownloader myDownloader;
    public ObservableField<AudioBookChapter> bookChapters;

    public final void loadChapters(AudioBook book) {
        ChapterAdapter adapter = new ChapterAdapter(this, book);
        // Empties whatever the new adapter's list starts with, so the list ends up holding only
        // this book's chapters.
        adapter.chapters.clear();
        List chapters = adapter.chapters;
        List<AudioBookChapter> list = new ArrayList<>();
        // For book id 12 the query ends with "book_id= 12".
        String query = new StringBuilder(" select * from AudioBookChapter where book_id= ").append(book.getId()).toString();
        SQLiteDatabase readableDatabase = mySQLHelper.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery(query, null);
        // An empty result skips the loop and leaves the list empty.
        if (cursor.moveToFirst()) {
            do {
                // Columns 0, 2 and 3 build each chapter; column 1 is not read.
                list.add(new AudioBookChapter(cursor.getInt(0), cursor.getString(2), cursor.getString(3)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        readableDatabase.close();
        // Reversed order: rows read as A, B, C are added as C, B, A.
        chapters.addAll(CollectionsKt.asReversed(list));
        // Requires activity to be set beforehand, because the recycler view is found through it.
        RecyclerView recycleView = (RecyclerView) activity._$_findCachedViewById(R.id.recycleView);
        recycleView.setAdapter(adapter);
    }

    @Inject
    public DetailsAudioBookViewModel(AudioBookDB audioBookDB, FolderDatabaseHelper mySQLHelper,
                                     ExoPlayerHolder myExoPlayer, FileDownloader myDownloader) {
        this.audioBookDB = audioBookDB;
        this.mySQLHelper = mySQLHelper;
        this.myExoPlayer = myExoPlayer;
        this.myDownloader = myDownloader;
        // Starts with no value; loadChapters does not set it.
        bookChapters = new ObservableField<>();
    }
}
