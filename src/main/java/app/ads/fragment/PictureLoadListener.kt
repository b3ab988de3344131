package app.ads.fragment

import android.graphics.Bitmap
import androidx.viewpager.widget.ViewPager
import c.d.a.m.u.r_2
import com.solrito.lawofattraction.ui.garvovan.details.DetailPictureModel
import l.b.c.l_2

/**
 * Passes each loaded bitmap to the model for saving and ignores failed or null loads. The pager's
 * context must be an l_2, or the cast throws.
 */
internal class PictureLoadListener(
    private val model: DetailPictureModel,
    private val pager: ViewPager
):c.d.a.q.f<Bitmap> {
    override fun g(
        resource: Bitmap?,
        model: Any?,
        target: c.d.a.q.k.h<Bitmap>?,
        dataSource: c.d.a.m.a?,
        isFirstResource: Boolean
    ): Boolean {
        if (resource != null) {
            this.model.saveBitmap(
                resource,
                pager.context as l_2
            )
        }
        return false
    }

    override fun e(e: r_2?, model: Any?, target: c.d.a.q.k.h<Bitmap>?, isFirstResource: Boolean): Boolean {
        return false
    }
}
