/*
 * Shows one picture in a zoomable PhotoView with a banner ad below it. onCreate reads the file
 * name from the "param1" argument. onViewCreated then loads the copy saved under the app's data
 * directory if that file exists, and otherwise the remote address that StyleConfig resolves for
 * that name. It finishes by asking AdManager to fill the adView container.
 */
package app.ads.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.media.AdManager
import app.media.MediaType
import app.media.StyleConfig
import com.github.chrisbanes.photoview.PhotoView
import com.solrito.lawofattraction.R
import java.io.File
import javax.inject.Inject
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class PictureFragment : HiltPictureFragmentBase() {
    @Inject
    lateinit var myUtils: AdManager
    /**
     * Stays null when the fragment has no arguments or no "param1" entry; the remote branch then
     * passes a null url to Glide.
     */
    var fileName: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            fileName = it.getString("param1")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_picture, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For example, dataDir "/data/user/0/pkg" and fileName "a.jpg" give
        // "/data/user/0/pkg/pictures/a.jpg", the folder SavePictureQuoteCoroutine writes into.
        val path = activity?.applicationInfo?.dataDir+"/pictures/"+fileName

        var file = File(path)
        // prefer the locally saved copy, otherwise load it from its remote address
        val requestBuilder = if (file.exists()) {
            Glide.with(view.findViewById<PhotoView>(R.id.photoView)!!.context)
                .load(file)

        }else{
            // The remote request caches both the source and the transformed image on disk, and
            // shows the blank drawable until the image arrives.
            val url = fileName?.let { StyleConfig.resolveMediaUrl(it, MediaType.PHOTO) }
            Glide.with(view.findViewById<PhotoView>(R.id.photoView)!!.context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.blank)
        }
        requestBuilder.into(view.findViewById<PhotoView>(R.id.photoView)!!);
        // The banner is requested on every view creation. The activity must be an AppCompatActivity, or the cast
        // throws.
        myUtils.loadBannerAd(activity as AppCompatActivity, view.findViewById<LinearLayout>(R.id.adView)!!);
    }
}
