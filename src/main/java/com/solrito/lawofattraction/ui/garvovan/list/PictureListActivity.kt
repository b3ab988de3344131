/*
 * Shows picture quotes in a three-column grid that grows page by page, with full-width ad rows
 * mixed in when the user has not purchased. The view model's currentPage feeds PageLoadTransformer
 * through switchMap. For each Resource, the observer sets the progress bar and the canLoadMore
 * flag, then either appends adapter rows or shows an error sheet. A tapped picture starts a
 * coroutine that opens the detail pager at that adapter position. The floating button opens
 * SaveActivity only when the DAO reports saved GarvoVan rows, and the first page's first quote
 * text is also written to shared preferences.
 */
package com.solrito.lawofattraction.ui.garvovan.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseContentActivity
import app.binding.RecyclerViewBinding
import app.data.resource.Resource
import app.error.ErrorDialogFragment
import app.picturelist.PageLoadTransformer
import app.picturelist.PictureListAdapter
import app.picturelist.PictureListClickHandler
import com.solrito.lawofattraction.R
import com.solrito.lawofattraction.model.Pictures
import com.solrito.lawofattraction.ui.garvovan.save.SaveActivity
import kotlinx.android.synthetic.main.activity_picture_list.*
import kotlinx.coroutines.launch
import app.picturelist.PictureDetailLauncher
import es.dmoralesm.toasty.Toasty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import app.data.resource.Status
import com.solrito.lawofattraction.model.PictureQuote

class PictureListActivity : BaseContentActivity(R.layout.activity_picture_list) {
    companion object {
        const val DEFAULT_ZERO = 0

        @JvmStatic
        fun getAdapter(activity: PictureListActivity): PictureListAdapter = activity.mAdapter
    }

    val viewModel: PictureListModel by viewModels()

    /** What the error sheet's handler (ListErrorListener) acts on: this list screen. */
    class ErrorObserver(@JvmField val activity: PictureListActivity)

    /** The tapped-picture callback as PictureDetailLauncher reaches it. */
    class ItemClickCallback(@JvmField val activity: PictureListActivity)

    /** Opens the picture pager around [position]; the body is PictureDetailLauncher. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun startPictureDetailActivity(position: Int) = coroutineScope(
        PictureDetailLauncher(ItemClickCallback(this), position, null) as suspend CoroutineScope.() -> Unit)
    /**
     * Assigned in onCreate after the layout manager is set; the span lookup reads it only when the
     * grid lays out, and by then it exists.
     */
    private lateinit var mAdapter: PictureListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var binding =
            DataBindingUtil.setContentView<RecyclerViewBinding>(this, R.layout.activity_picture_list)
        setSupportActionBar(findViewById(R.id.toolbar))
        recycleView.setHasFixedSize(true)
        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View type 0 takes one column, anything else spans the full row
                return when (mAdapter.getItemViewType(position)) {
                    0 -> 1
                    else -> 3
                }
            }
        }
        recycleView.layoutManager = layoutManager
        // The click lambda gets an adapter position and starts the detail launch in
        // lifecycleScope, so a pending launch is cancelled if the activity is destroyed.
        mAdapter = PictureListAdapter(
            viewModel
        ) { position ->
            lifecycleScope.launch {
                startPictureDetailActivity(position)
            }
        }
        binding.recyclerView.adapter = mAdapter

        // Set after setSupportActionBar, so the text shows in the toolbar.
        title = "Picture Quotes"

        fab.setOnClickListener {
            lifecycleScope.launch {
                // The count query runs inside lifecycleScope; with zero saved rows an error toast
                // is shown and SaveActivity is not started.
                if (pictureQuoteDB.getPictureQuoteDao().countGarvoVan() == 0) {
                    Toasty.error(
                        this@PictureListActivity,
                        "Picture saved is empty"
                    )
                        .show()
                } else {
                    val intent = Intent(
                        this@PictureListActivity,
                        SaveActivity::class.java
                    )
                    startActivity(intent)
                }
            }
        }
        val adview = findViewById<LinearLayout>(R.id.adView)!!
        addBannerAds(adview)

        val currentPage = viewModel.currentPage
        val transformer = PageLoadTransformer(viewModel)
        // switchMap calls the transformer for each new currentPage value and observes only the
        // latest LiveData it returned, so a page change drops the previous page's source.
        val result = Transformations.switchMap(currentPage, transformer)
        result.observe(this, Observer<Resource<Pictures>> {
            when (it.status) {
                Status.SUCCESS -> {
                    // Only page 1 writes the preference, so the stored text is the first quote of
                    // the first page; an empty page stores null, which SharedPreferences treats as
                    // removing the key.
                    if (it.page == 1) {
                        val sharedPreferences =
                            getSharedPreferences("PICTUREQUOTE_REF", Context.MODE_PRIVATE).edit()
                        sharedPreferences.putString(
                            "PICTUREQUOTE_SAVED", it.data?.data?.firstOrNull()?.quotes
                        )
                        sharedPreferences.apply()
                    }
                    binding.progressBar.visibility = View.GONE
                    // Paging stays open until the response's current page equals its last page,
                    // e.g. current_page 2 with last_page 5 leaves it true; if data is null, both
                    // sides are null and it becomes false.
                    viewModel.canLoadMore = it.data?.current_page != it.data?.last_page
                    val pictures = it.data?.data
                    if (pictures != null) {
                        // Null entries are the full-width ad rows, placed as in the story list.
                        val rows = mutableListOf<PictureQuote?>()
                        // Indices restart at zero on every page, so with ads on, a 12-item page
                        // becomes 14 rows: a null before index 5 and one before index 10.
                        pictures.forEachIndexed { index, picture ->
                            if (index > 0 && index % 5 == 0 && !mySetting.isPurchased()) rows.add(null)
                            rows.add(picture)
                        }
                        val oldCount = mAdapter.quotes.size
                        mAdapter.quotes.addAll(rows)
                        // Only the new tail is announced, e.g. 14 existing rows plus 14 new
                        // inserts positions 14 to 27 and leaves loaded rows in place.
                        mAdapter.notifyItemRangeInserted(oldCount, rows.size)
                    }
                }
                Status.ERROR -> {
                    // An error sets canLoadMore back to true so another load can be requested; the
                    // error sheet's handler is given this activity.
                    viewModel.canLoadMore = true
                    binding.progressBar.visibility = View.GONE
                    ErrorDialogFragment(PictureListClickHandler(this)).show(
                        supportFragmentManager,
                        "error fragment"
                    )
                }
                Status.LOADING -> {
                    // Clears canLoadMore while this page is in flight; a success or error result
                    // sets it again.
                    viewModel.canLoadMore = false
                    binding.progressBar.visibility = View.VISIBLE
                }

            }
        })

    }

}
