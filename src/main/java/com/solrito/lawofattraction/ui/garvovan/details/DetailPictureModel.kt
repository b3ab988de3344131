/*
 * Backs the detail screen's share and save actions. Sharing looks the picture up by name: a file
 * in the pictures folder under the app data directory is decoded directly. Otherwise Glide fetches
 * it from a URL built by StyleConfig and hands the bitmap to PictureLoadListener along with this
 * model and the pager. Decoded files then go through saveBitmap, which asks Dexter for storage
 * permissions and calls AdManager.shareImage only when all are granted. Saving delegates to
 * SavePictureQuoteCoroutine, while the PictureQuoteListener callback shows a toast and inserts the
 * quote into PictureQuoteDB.
 */
package com.solrito.lawofattraction.ui.garvovan.details

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.AdManager
import app.media.MediaType
import app.media.PictureQuoteListener
import app.media.StyleConfig
import app.ads.fragment.PictureLoadListener
import com.bumptech.glide.Glide
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.solrito.lawofattraction.db.PictureQuoteDB
import com.solrito.lawofattraction.model.PictureQuote
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ads.fragment.SavePictureQuoteCoroutine
import es.dmoralesm.toasty.Toasty
import kotlinx.coroutines.coroutineScope

/**
 * myUtils is public because the activity sets its adConfig to this model before saving.
 */
class DetailPictureModel @Inject constructor
    (val context: Context,
     val pictureQuoteDB: PictureQuoteDB,
     val myUtils: AdManager,

    ) : ViewModel(), PictureQuoteListener {

    /** Saves the picture: its image file, then (through [onPictureSelected]) its row. */
    suspend fun saveOK(pic: PictureQuote) = coroutineScope { SavePictureQuoteCoroutine(this@DetailPictureModel, pic).invoke(this) }

    override fun onPictureSelected(pic : PictureQuote){
        // The toast and the insert are separate coroutines, so the toast does not wait for the
        // insert to finish.
        viewModelScope.launch {
            Toasty.success(context, "Image is saved successful").show()
        }
        viewModelScope.launch {
            pictureQuoteDB.getPictureQuoteDao()
                    .insert(pic)
        }

    }

    // Uses the locally stored picture if present, otherwise loads it from its resolved URL
    fun onPictureSelected(viewPager: CustomViewPager, name: String) {

        // name is the quote string, giving a path of the form dataDir/pictures/name.
        val file = File(context.applicationInfo.dataDir + "/pictures/" + name)

        if (file.exists()) {

            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            val bmp = BitmapFactory.decodeFile(file.path, options)
            // The pager's context is cast to AppCompatActivity because Dexter needs an activity,
            // so the pager must be hosted by one.
            saveBitmap(bmp, viewPager.context as AppCompatActivity)
        } else {

            val imageUri: String = StyleConfig.resolveMediaUrl(name, MediaType.PHOTO)
            // submit() loads asynchronously; the bitmap reaches PictureLoadListener rather than
            // being returned here.
            Glide.with(context)
                .asBitmap()
                .load(imageUri)
                .listener(PictureLoadListener(this, viewPager))
                .submit()

        }
    }

    fun saveBitmap(bmp: Bitmap, activity: AppCompatActivity){


        // Both storage permissions are requested together; if any is denied, nothing is shared and
        // no message is shown.
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing without a rationale lets the permission request go on to the
                    // system dialog.
                    token?.continuePermissionRequest();
                }

                override fun onPermissionsChecked(p0: MultiplePermissionsReport?) {
                    // Comparing with true treats a null report as not granted.
                    if (p0?.areAllPermissionsGranted() == true)
                        myUtils.shareImage(bmp, activity)
                }

            }).check()

    }
}
