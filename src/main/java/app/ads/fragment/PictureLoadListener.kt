package app.ads.fragment

import android.graphics.Bitmap
import androidx.viewpager.widget.ViewPager
import com.solrito.lawofattraction.ui.garvovan.details.DetailPictureModel
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Passes each loaded bitmap to the model for saving and ignores failed or null loads. The pager's
 * context must be an AppCompatActivity, or the cast throws.
 */
internal class PictureLoadListener(
    private val model: DetailPictureModel,
    private val pager: ViewPager
):RequestListener<Bitmap> {
    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        if (resource != null) {
            this.model.saveBitmap(
                resource,
                pager.context as AppCompatActivity
            )
        }
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
        return false
    }
}
