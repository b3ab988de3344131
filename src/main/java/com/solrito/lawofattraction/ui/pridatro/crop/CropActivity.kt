/*
 * Lets the user crop the image named by the "img_path" extra, then returns result code 901 with
 * the saved file's uri as intent data. onCreate decodes the image through
 * DecodeImageScaleAsyncTask, whose progress goes to a CropResultListener holding the view model
 * and a loading dialog. It also builds crop-mode tabs from the view model's titles. The view model
 * keeps a reference to this activity, and the flip handlers and tab listener reach the crop view
 * through it. Button handlers rotate, flip, crop or cancel; cropImage must run before the save
 * callback, since that callback dismisses the dialog cropImage creates.
 */
package com.solrito.lawofattraction.ui.pridatro.crop

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.init.ViewModelFactory
import app.media.DecodeImageScaleAsyncTask
import app.media.LoadingDialog
import app.pridatro.crop.CropViewModel
import app.pridatro.crop.CropResultListener
import com.google.android.material.tabs.TabLayout
import com.isseiaoki.simplecropview.CropImageView
import com.solrito.lawofattraction.MyApp
import com.solrito.lawofattraction.R
import com.isseiaoki.simplecropview.callback.SaveCallback
import kotlinx.android.synthetic.main.activity_crop.*
import java.io.File

class CropActivity : AppCompatActivity() {
    private var imagePath: String? = null
    private lateinit var viewmodel: CropViewModel
    /**
     * Created in cropImage and dismissed by the save callback, so it is initialized only once a
     * crop has started.
     */
    private lateinit var myprogress: LoadingDialog

    // Callback that will be called
    // when a crop operation completes
    private val cropCallback = CropCallback()


    private val cropListener = object : SaveCallback {
        override fun onSuccess(uri: Uri?) {
            // Puts the cropped file's uri into the launching intent's data and returns it with
            // result code 901 before closing the screen.
            setResult(901, intent.setData(uri))
            myprogress.dismiss()
            finish()
        }

        override fun onError() {}
    }

    /**
     * The cropped bitmap is not used here; the saved file reaches the caller through cropListener
     * instead.
     */
    class CropCallback : com.isseiaoki.simplecropview.callback.CropCallback {
        override fun onSuccess(cropped: Bitmap) {}
        override fun onError() {

        }
    }

    fun cropImage(view: View) {
        myprogress = LoadingDialog(this, "crop processing...")
        myprogress.show()
        // Crops and saves to cacheDir/cropped; a tap while a crop is running reports an error to
        // both callbacks.
        crop_image_view.startCrop(
            Uri.fromFile(
                File(cacheDir, "cropped")
            ), cropCallback, cropListener
        )
    }

    fun flipHorizontal(view: View) {
        val originalBitmap = crop_image_view.imageBitmap
        // preScale(-1, 1) negates x only, mirroring the image left to right; createBitmap applies
        // it over the full image area and returns a new bitmap.
        val flipHorizontalMatrix = Matrix().apply { preScale(-1F, 1F) }

        val flipHorizontalBitmap = Bitmap.createBitmap(
            originalBitmap,
            0, 0,
            originalBitmap.width,
            originalBitmap.height,
            flipHorizontalMatrix, false
        )
        if (flipHorizontalBitmap != null) {
            // The new bitmap's density is set to the default 160 dpi and it is wrapped with system
            // Resources before display.
            flipHorizontalBitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT)
            val dr = BitmapDrawable(Resources.getSystem(), flipHorizontalBitmap)
            // viewmodel.activity is this activity, set in onCreate, so the flipped image replaces
            // the one in this screen's crop view.
            viewmodel.activity.crop_image_view.setImageDrawable(dr)
        }
    }

    fun flipVertical(view: View) {
        val originalBitmap = crop_image_view.imageBitmap
        // Same steps as flipHorizontal but with y negated, turning the image upside down.
        val flipVerticalMatrix = Matrix().apply { preScale(1F, -1F) }

        val flipVerticalBitmap = Bitmap.createBitmap(
            originalBitmap,
            0, 0,
            originalBitmap.width,
            originalBitmap.height,
            flipVerticalMatrix, false
        )
        if (flipVerticalBitmap != null) {
            flipVerticalBitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT)
            val dr = BitmapDrawable(Resources.getSystem(), flipVerticalBitmap)
            viewmodel.activity.crop_image_view.setImageDrawable(dr)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop)

        // A missing extra leaves imagePath null, and the decode task receives it as is.
        imagePath = intent.getStringExtra("img_path")

        val application = application as MyApp
        val factory = ViewModelFactory(application)
        viewmodel = ViewModelProvider(this, factory).get(
            CropViewModel::class.java
        )

        // Must come before the lines below, which reach the activity through the view model; after
        // a configuration change, the retained view model is pointed at the new instance.
        viewmodel.activity = this
        val progressDialog = LoadingDialog(viewmodel.activity, "processing...")
        val decodeTask = DecodeImageScaleAsyncTask(viewmodel.activity)
        viewmodel.decodeImageScaleAsyncTask = decodeTask
        val cropResultListener = CropResultListener(viewmodel, progressDialog)
        // The listener is attached before execute, so the task can report to it from the start of
        // decoding.
        decodeTask.setOnProgressListener(cropResultListener)
        viewmodel.decodeImageScaleAsyncTask.execute(imagePath)

        // Adds one tab per title, in order; only the first tab gets true as its second argument.
        for (i in viewmodel.cropTitles.indices) {
            viewmodel.addCropTab(viewmodel.cropTitles[i], i == 0)
        }

        tab_layout_crop.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabSelected(p0: TabLayout.Tab?) {

                // Tab positions map to crop modes in order; position 0, a null tab or any position
                // past 6 falls to FREE.
                val mode =
                    when (p0?.position) {
                        1 -> CropImageView.CropMode.FIT_IMAGE
                        2 -> CropImageView.CropMode.SQUARE
                        3 -> CropImageView.CropMode.RATIO_3_4
                        4 -> CropImageView.CropMode.RATIO_4_3
                        5 -> CropImageView.CropMode.RATIO_9_16
                        6 -> CropImageView.CropMode.RATIO_16_9
                        else -> CropImageView.CropMode.FREE

                    }
                viewmodel.activity.crop_image_view
                    .setCropMode(mode)
            }
        })
    }

    fun cancel(view: View) {
        // Finishing without setResult returns RESULT_CANCELED to the caller.
        this.finish()
    }

    fun rotateLeft(view: View) {
        // ROTATE_M90D turns the image 90 degrees counter-clockwise, and ROTATE_90D below turns it
        // clockwise.
        crop_image_view.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D)

    }

    fun rotateRight(view: View) {
        crop_image_view.rotateImage(CropImageView.RotateDegrees.ROTATE_90D)
    }
}
