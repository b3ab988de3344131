/*
 * Saves one picture quote to app storage unless the database already holds its id. invoke counts
 * rows for quote.id through the DAO, and a positive count only shows a warning toast. Otherwise
 * Glide downloads the resolved image as a bitmap, and the listener writes it as a JPEG into
 * dataDir/pictures and hands a new PictureQuote to adConfig. The suspend call only waits for the
 * count; the download and write happen later in Glide's callback, after invoke has returned.
 */
package app.ads.fragment

import android.graphics.Bitmap
import app.media.MediaType
import app.media.StyleConfig
import com.solrito.lawofattraction.model.PictureQuote
import com.solrito.lawofattraction.ui.garvovan.details.DetailPictureModel
import java.io.File
import java.io.FileOutputStream
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import es.dmoralesm.toasty.Toasty
import kotlinx.coroutines.CoroutineScope

class SavePictureQuoteCoroutine(
    private val model: DetailPictureModel,
    private val quote: PictureQuote
){
    /**
     * Must run inside a coroutine because the DAO count is a suspend call.
     */
    suspend fun invoke(scope: CoroutineScope) {
        val count = model.pictureQuoteDB.getPictureQuoteDao().getCountPictureQuoteById(quote.id)
        if (count > 0) {
            Toasty.warning(model.context, "this picture is already saved").show()
        } else {
            val url = StyleConfig.resolveMediaUrl(quote.quotes, MediaType.PHOTO)
            val requestBuilder = Glide.with(model.context).asBitmap()
                .load(url)
                .listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap?,
                        requestModel: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (resource != null) {
                            // store the loaded bitmap under the app's pictures folder and record it
                            val name = url.substringAfterLast("/");
                            // Keeps the id and both timestamps of the original quote, so a later
                            // count for this id finds the saved row.
                            val item = PictureQuote(quote.id, name, quote.created_at, quote.updated_at)
                            val path = model.myUtils.context.applicationInfo.dataDir + "/pictures/"
                            val dir = File(path)
                            // mkdir creates only the final "pictures" folder, which is enough
                            // because dataDir already exists.
                            if (!dir.exists()) {
                                dir.mkdir()
                            }

                            val fileOutputStream = FileOutputStream(File(path, name))
                            // JPEG at quality 100 keeps the most detail this format allows, but
                            // any transparency in the bitmap is lost.
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                            fileOutputStream.close()
                            // When adConfig is null, the file is still written but no record is
                            // passed on.
                            model.myUtils.adConfig?.onPictureSelected(item)
                        }
                        // Returning false leaves Glide's normal handling in place. A failed load
                        // only returns false, so nothing is saved and no message is shown.
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
            // load in the background at the original size
            requestBuilder.submit()
        }
    }
}
