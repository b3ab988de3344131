/*
 * Builds the book list screen: it has myUtils copy data.db, reads every Book row through the
 * injected helper into a BookListAdapter, and sends taps to ChapterActivity with a shared-element
 * image transition. A floating button opens BookmarkActivity, and a banner ad fills the adView
 * container.
 */
package com.solrito.lawofattraction.ui.book.listbook

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.database.FolderDatabaseHelper
import app.ui.listbook.BookListAdapter
import app.ui.listbook.ListBookBaseActivity

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.solrito.lawofattraction.R
import com.solrito.lawofattraction.model.Book
import com.solrito.lawofattraction.ui.book.bookmark.BookmarkActivity
import com.solrito.lawofattraction.ui.book.chapters.ChapterActivity

import javax.inject.Inject

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions

import org.jetbrains.anko.startActivity

@ContainerOptions(cache = CacheImplementation.NO_CACHE)
class ListBookActivity: ListBookBaseActivity(R.layout.activity_list_book) {

    /**
     * Filled by dependency injection, and it must be assigned before onCreate reaches the Book
     * query, or reading it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mySQLHelper: FolderDatabaseHelper



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val myUtils=this.myUtils
        // The copy is requested before the adapter is built and before mySQLHelper opens the
        // database further down.
        myUtils.copyDatabase("data.db")

        val bookListAdapter= BookListAdapter(myUtils)

        bookListAdapter.onSelectedItemListener = object : BookListAdapter.OnItemSelectedListener{
            override fun onItemSelected(book: Book, imageView: ImageView) {
                val intent = Intent(this@ListBookActivity, ChapterActivity::class.java)
                intent.putExtra("item", book)
                // The tapped image view is paired with the imageTrans string, so the transition
                // can match it to a view with the same transition name in ChapterActivity. The
                // Book travels as the "item" extra, so it must be storable in an Intent.
                val trans=getString(R.string.imageTrans)
                val sharedElements:ArrayList<Pair<View, String>> = ArrayList()
                sharedElements.add(Pair.create<View, String>(imageView,trans))
                val options =
                    ActivityOptions.makeSceneTransitionAnimation(this@ListBookActivity,*sharedElements.toTypedArray())
                startActivity(intent, options.toBundle())
            }
        }


        val recyclerView= findViewById<RecyclerView>(R.id.recycleView)!!
        recyclerView.layoutManager= LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter= bookListAdapter

        val data= bookListAdapter.books
        val sqLiteDatabase=mySQLHelper.readableDatabase
        val list=ArrayList<Book>()
        val select=  " select * from Book"
        // Columns are read by index 0 to 5 into Book's constructor, so the table's column order
        // must match the parameter order. An empty table makes moveToFirst return false and leaves
        // the list empty.
        val cursor=sqLiteDatabase.rawQuery(select,null)
        if (cursor.moveToFirst()){
            do {
                list.add(
                    Book(
                        cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getInt(5)

                    )
                )
            }
            while (cursor.moveToNext())

        }

        // Both are closed right after reading, because every row has already been copied into Book
        // objects.
        cursor.close()
        sqLiteDatabase.close()

        data.addAll(list)
        super.setTitle("Law of Attraction Book")

        val fabStoryUpload: FloatingActionButton = findViewById(R.id.fab)!!
        fabStoryUpload.setOnClickListener {
            startActivity<BookmarkActivity>()
        }


        val viewAdContainer = findViewById<LinearLayout>(R.id.adView)!!
        addBannerAds(viewAdContainer)


    }
}
