/*
 * Shows a swipeable pager of picture quotes taken from the launching intent, where null entries
 * become ad pages, and lets the user share or save the quote on screen. onCreate copies the "list"
 * extra into garvoVan and opens the pager at the "pos" extra. It then wires the share and
 * favourite buttons to DetailPictureModel. Both buttons read the entry under viewPager.currentItem
 * and do nothing on an ad page, and the "saved" extra hides the favourite button.
 */
package com.solrito.lawofattraction.ui.garvovan.details

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import app.base.BaseContentActivity
import app.ads.fragment.NativeAdsFragment
import app.ads.fragment.PictureFragment
import com.solrito.lawofattraction.R
import com.solrito.lawofattraction.model.PictureQuote
import kotlinx.android.synthetic.main.activity_detail_picture.*
import kotlinx.coroutines.launch
import androidx.fragment.app.FragmentStatePagerAdapter
import timber.log.Timber

class DetailPictureActivity : BaseContentActivity(R.layout.activity_detail_picture) {

    var position: Int = 0
    /**
     * Backs both the adapter and the button handlers, so a page index is always an index into this
     * list; getCount reads its size directly.
     */
    private val garvoVan = mutableListOf<PictureQuote?>()

    private val viewModel: DetailPictureModel by viewModels()

    /**
     * True when the screen is opened for already-saved quotes; it only hides btnFav at the end of
     * onCreate.
     */
    private var saved:Boolean = false

    // Null entries in the list are shown as ad pages
    inner class QuotePagerAdapter(fm: FragmentManager)
        : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment =
                if (garvoVan[position] != null){

                    // Only non-null entries reach this branch, and their quotes string is handed
                    // to PictureFragment as "param1".
                    val quotes: String = garvoVan[position]!!.quotes!!

                    PictureFragment().apply {

                        arguments = Bundle().apply {
                            putString("param1", quotes)
                        }
                    }
                } else NativeAdsFragment()

        /**
         * Ad slots count as pages, so 5 quotes plus 2 null slots give 7 pages.
         */
        override fun getCount(): Int = garvoVan.size
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val list: java.util.ArrayList<PictureQuote?>? = intent.getParcelableArrayListExtra("list")
        saved = intent.getBooleanExtra("saved", false)

        if (!list.isNullOrEmpty()) {
            // Entries are appended in order with nulls kept, so intent indices match page indices;
            // a missing or empty list leaves zero pages.
            list.map { garvoVan.add(it) }
        }

        position = intent.getIntExtra("pos", 0)
        Timber.d("size: ${list?.firstOrNull()}")


        viewPager.apply {
            adapter = QuotePagerAdapter(supportFragmentManager)
            currentItem = position
            setPageTransformer(true, c.f.a.b())

            setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageSelected(position: Int) {

                    // The menu is hidden on ad pages; this runs on page changes, not for the page
                    // set through currentItem above.
                    menu.visibility = if (garvoVan[position] != null) VISIBLE else GONE
                }
            })
        }

        btnshare.setOnClickListener {
            val picture: PictureQuote? = garvoVan[viewPager.currentItem]


            if (picture != null) {

                val quotes = picture.quotes

                // Only the quote string is passed on, and the model uses it as the picture's file
                // name.
                quotes?.let { viewModel.onPictureSelected(viewPager, it) }
            }
        }



        btnFav.setOnClickListener{
            val picture: PictureQuote? = garvoVan[viewPager.currentItem]

            if (picture != null) {

                viewModel.myUtils.adConfig = viewModel
                // The save runs in the view model's scope, so it continues after the click handler
                // returns.
                viewModel.viewModelScope.launch {
                    viewModel.saveOK(picture)
                }
            }
        }

        if (saved) btnFav.visibility = GONE
    }
}
