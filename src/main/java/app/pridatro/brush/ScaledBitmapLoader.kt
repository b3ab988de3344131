/*
 * Downloads an image from a URL string on a background thread and decodes it downsampled so
 * neither side is needlessly larger than a screen-derived limit. onPreExecute runs first on the UI
 * thread and sets maxSize from the screen diagonal, capped by the canvas's maximum bitmap size.
 * doInBackground opens the URL twice, once for bounds and once for pixels, and falls back to a
 * bundled blank drawable on any exception. The listener is lateinit, so it must be assigned before
 * execute or onPostExecute throws.
 */
package app.pridatro.brush

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Point
import android.os.AsyncTask
import android.view.WindowManager

import com.solrito.lawofattraction.R

import java.net.URL

class ScaledBitmapLoader internal constructor(private val context: Context) : AsyncTask<String, Void, Bitmap>() {
    private lateinit var bitmap: Bitmap
    internal lateinit var listener: OnBitmapReadyListener
    /**
     * Zero until onPreExecute runs; decodeSampledBitmap uses it as both width and height bound.
     */
    private var maxSize = 0

    fun decodeSampledBitmap(path: String, maxWidth: Int, maxHeight: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // Bounds-only pass over the URL: fills outWidth/outHeight without allocating pixels.
        URL(path).openStream().use { BitmapFactory.decodeStream(it, null, options) }
        options.inJustDecodeBounds = false
        var scale = 1
        if (options.outHeight > maxHeight || options.outWidth > maxWidth) {
            val halfHeight = options.outHeight / 2
            val halfWidth = options.outWidth / 2
            // largest power of two that keeps both sides at least the requested size
            while (halfHeight / scale >= maxHeight && halfWidth / scale >= maxWidth) {
                scale *= 2
            }
        }
        options.inSampleSize = scale

        // A fresh stream is needed because the bounds pass consumed the first; the !! throws if
        // the data can't be decoded, which doInBackground catches.
        return URL(path).openStream().use { BitmapFactory.decodeStream(it, null, options) }!!
    }

    override fun doInBackground(vararg params: String?): Bitmap {
        try {
            bitmap = decodeSampledBitmap(params[0]!!, maxSize, maxSize)

        } catch (e: Exception) {
            bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.blank)
            System.out.print(e.localizedMessage)
        }
        return bitmap
    }

    override fun onPostExecute(result: Bitmap?) {
        super.onPostExecute(result)
        if (result!=null) {
            listener.onBitmapReady(result)
        }
    }

    override fun onPreExecute() {
        super.onPreExecute()

        //get max bitmap size this device supports
        //get screen dimensions and find diagonal length
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        val height = size.y
        // Example: 1080x1920 gives sqrt(1166400 + 3686400) ≈ 2202.
        val diag = Math.sqrt((Math.pow(width.toDouble(), 2.0) + Math.pow(height.toDouble(), 2.0))).toInt()

        //need max texture size as well

        val c = Canvas()
        var maxSizeL = c.maximumBitmapHeight
        val maxSizeW = c.maximumBitmapWidth

        // Keeps the smaller canvas limit; it replaces the diagonal only when positive and smaller,
        // e.g. 2048 against 2202 gives 2048.
        if (maxSizeL > maxSizeW)
            maxSizeL = maxSizeW
        if (maxSizeL > 0 && diag > maxSizeL) maxSize = maxSizeL
        else maxSize = diag

    }

    interface OnBitmapReadyListener {
        fun onBitmapReady(bitmap: Bitmap)
    }
}
