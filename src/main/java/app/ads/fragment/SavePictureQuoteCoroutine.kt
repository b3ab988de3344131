package app.ads.fragment

import android.graphics.Bitmap
import app.media.MediaType
import app.media.StyleConfig
import c.d.a.m.u.r_2
import com.solrito.lawofattraction.model.PictureQuote
import com.solrito.lawofattraction.ui.garvovan.details.DetailPictureModel
import j.a.z_2
import java.io.File
import java.io.FileOutputStream

class SavePictureQuoteCoroutine(
    private val model: DetailPictureModel,
    private val quote: PictureQuote
): suspend (z_2) -> Unit {
    override suspend fun invoke(scope: z_2) {
        // A quote whose id is already recorded is not downloaded again. The user only sees a
        // message.
        val count = model.pictureQuoteDB.pictureQuoteDao().getCountPictureQuoteById(quote.id)
        if (count > 0) {
            p.a.a.a.b(model.context, "this picture is already saved").show()
        } else {
            val url = StyleConfig.resolveMediaUrl(quote.quotes, MediaType.PHOTO)
            val requestBuilder = c.d.a.b.d(model.context).d()
                .y(url)
                .x(object : c.d.a.q.f<Bitmap> {
                    override fun g(
                        resource: Bitmap?,
                        requestModel: Any?,
                        target: c.d.a.q.k.h<Bitmap>?,
                        dataSource: c.d.a.m.a?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (resource != null) {
                            // store the loaded bitmap under the app's pictures folder and record it
                            val name = url.substringAfterLast("/");
                            val item = PictureQuote(quote.id, name, quote.created_at, quote.updated_at)
                            val path = model.myUtils.context.applicationInfo.dataDir + "/pictures/"
                            val dir = File(path)
                            if (!dir.exists()) {
                                // mkdir creates only the last level, which is enough because the
                                // app's data directory already exists.
                                dir.mkdir()
                            }

                            val fileOutputStream = FileOutputStream(File(path, name))
                            // The bitmap is always encoded as JPEG at quality 100, whatever format
                            // the source had.
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                            fileOutputStream.close()
                            // The record is added only after its file has been written and closed.
                            model.myUtils.saveInfo.onPictureSelected(item)
                        }
                        return false
                    }

                    override fun e(e: r_2?, model: Any?, target: c.d.a.q.k.h<Bitmap>?, isFirstResource: Boolean): Boolean {
                        // A failed load saves nothing and shows no message.
                        return false
                    }
                })
            // load in the background at the original size
            val futureTarget = c.d.a.q.e<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE)
            requestBuilder.v(futureTarget, futureTarget, requestBuilder, c.d.a.s.e.b)
        }
    }
}
