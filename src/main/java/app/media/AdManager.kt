/*
 * Groups app-wide helpers behind one injected singleton: loading banner, interstitial and native
 * ads, copying a bundled asset database into the app's databases folder, checking a clock time
 * against a window, sharing a bitmap, and mapping folder names to drawables. Every ad load path
 * checks settings.isPurchased() first, so a purchase turns each ad request off. The interstitial
 * must be created by loadInterstitialAd before showInterstitialAd runs, and loadUnifiedNativeAd
 * keeps the last native ad in nativeAd so it can destroy it when the next one arrives.
 */
package app.media

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Environment
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.solrito.lawofattraction.R

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import timber.log.Timber

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.regex.Pattern

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance built from the injected Context; its non-Activity helpers use that Context,
 * while the view and Activity helpers use the Activity or View they are passed.
 */
@Singleton
class AdManager @Inject constructor(
    val context: Context
) : AnkoLogger {
    /**
     * Field-injected after construction, so it is not ready inside the constructor; its
     * isPurchased() decides whether any ad request is sent.
     */
    @Inject
    lateinit var settings: AppPreferences
    /**
     * Holds the native ad now shown by loadUnifiedNativeAd, so the next load can destroy it before
     * replacing it.
     */
    var nativeAd: UnifiedNativeAd? = null
    var adConfig: PictureQuoteListener? = null
    /**
     * Assigned only by loadBannerAd; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adSize: AdSize
    /**
     * Created anew by each loadInterstitialAd call and read by showInterstitialAd, which therefore
     * needs at least one load first.
     */
    lateinit var interstitialAd: InterstitialAd

    /**
     * Raw resource of a background-music name (the name in lower case); 0 when there is none.
     */
    fun getMusicRawId(name: String): Int =
        context.resources.getIdentifier(name.lowercase(), "raw", context.packageName)

    /**
     * Returns a new random (version 4) UUID in its 36-character hyphenated text form.
     */
    fun randomId(): String {
        val uid = UUID.randomUUID()
        return uid.toString()
    }

    /**
     * Copies the asset named fileName to <dataDir>/databases/<fileName> when it is missing; when
     * it exists, it is overwritten only in the one version case below, guarded by a preference
     * flag so it happens once.
     */
    fun copyDatabase(fileName: String) {
        var myInputStream = context.assets.open(fileName)

        info("source space: " + myInputStream.available().toString())

        val dataDir = context.applicationInfo.dataDir
        val outFileName = "$dataDir/databases/"

        // mkdir creates only this last folder level, which works because dataDir already exists.
        var newDirectory = outFileName
        val dirPath = File(newDirectory)
        val isMade = dirPath.exists()
        if (!isMade) {
            val myFile = File(newDirectory)
            myFile.mkdir()
        }


        val dbFile = File(newDirectory + fileName)
        // An existing file is kept as is, so user data survives later launches.
        if (dbFile.exists()) {
            info("Database already exists")
            info("file space: " + dbFile.length().toString())

            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            info("version name: " + packageInfo.versionName)

            // Replace the bundled database once for this version
            if (packageInfo.versionName == "2.0.5" && fileName == "data.db") {
                if (!settings.prefs.getBoolean(settings.isCopiedKey, false)) {
                    info("recopy file")

                    val myOutput = FileOutputStream(dbFile)
                    // Streams the asset into the file with a 1024-byte buffer, overwriting any old
                    // content.
                    myInputStream.copyTo(myOutput, 1024)
                    //Close the streams

                    myOutput.flush()
                    myInputStream.close()
                    myOutput.close()
                    settings.prefs.edit().putBoolean(settings.isCopiedKey, true).apply()
                }
            }
            // Closes the input on the paths where no recopy happened.
            myInputStream.close()
        } else {
            val myOutput = FileOutputStream(dbFile)
            myInputStream.copyTo(myOutput, 1024)
            //Close the streams
            myOutput.flush()
            myInputStream.close()
            myOutput.close()
            info("database is copied successful")
        }

    }

    /**
     * Returns true when argCurrentTime lies in the window from argStartTime to argEndTime, all
     * given as "HH:mm:ss"; windows may cross midnight. Any string failing the pattern gives false.
     * Traced: start 22:00:00, end 06:00:00, current 02:00:00 → current is before end, so it moves
     * to the next day; start is not before end, so it stays; current is after end, so end also
     * moves a day; next-day 02:00 is before next-day 06:00 → true. With start 08:00:00, end
     * 17:00:00, current 18:00:00 → current stays, start moves a day, current is before start →
     * false.
     */
    fun isTimeInRange(
        argStartTime: String,
        argEndTime: String,
        argCurrentTime: String
    ): Boolean {
        // Accepts hours 00 to 23 and minutes and seconds 00 to 59, with two digits each.
        val re = Pattern.compile("^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])\$")
        if (!(re.matcher(argStartTime).matches() && re.matcher(argEndTime).matches() && re.matcher(
                argCurrentTime
            ).matches())
        ) {
            return false
        }
       // Parsing only a time puts all three values on the same base day, so the day shifts below
       // are what order them across midnight.
       val dateFormat = SimpleDateFormat("HH:mm:ss")
        val tStart = dateFormat.parse(argStartTime)
        val start = Calendar.getInstance()
        start.time = tStart
        val tCurrent = dateFormat.parse(argCurrentTime)
        val current = Calendar.getInstance()
        current.time = tCurrent
        val tEnd = dateFormat.parse(argEndTime)
        val end = Calendar.getInstance()
        end.time = tEnd
        // A current time earlier than the end is taken to be on the following day.
        if (tCurrent.compareTo(tEnd) < 0) {
            current.add(Calendar.DATE, 1)
            // The shift is copied back into tCurrent because the comparisons below use the Date
            // objects, not the Calendars.
            tCurrent.setTime(current.time.time)
        }
        // A start earlier than the end is also moved a day ahead, keeping it in line with a
        // current time moved the same way.
        if (tStart.compareTo(tEnd) < 0) {
            start.add(Calendar.DATE, 1)
            tStart.setTime(start.time.time)
        }

        if (!tCurrent.before(tStart))
        {
            // An end still behind the current time is pushed a day ahead so that the window closes
            // after the current time.
            if (tCurrent.after(tEnd))
            {
                end.add(Calendar.DATE, 1)
                tEnd.time = end.time.time
            }
            return tCurrent.before(tEnd)
        }
        return false
    }

    /**
     * Adds an anchored adaptive banner to adViewContainer, sized from the container's width in dp.
     * Example: container not laid out yet (width 0), screen 1080 px, density 2.75 → 1080 / 2.75 =
     * 392.7 → 392 dp.
     */
    fun loadBannerAd(activity: AppCompatActivity, adViewContainer: LinearLayout) {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density

        var adWidthPixels = adViewContainer.width.toFloat()
        // A zero width means the container has not been measured, so the full screen width is
        // used.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()
        adSize =
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)

        val adView = AdView(activity)
        adViewContainer.addView(adView)
        adView.adSize = adSize
        adView.adUnitId = activity.getString(R.string.banner_id)
        val adRequest = AdRequest.Builder().build()

        // The AdView is added either way; after a purchase it gets no request and is squeezed to a
        // height of 1 pixel.
        if (!settings.isPurchased()) {
            adView.loadAd(adRequest)
        } else {
            adView.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1)
        }
    }

    /**
     * Writes the bitmap to a temp JPEG in the app's external pictures folder, exposes it through
     * FileProvider, and opens a share chooser with subject, store-link text and the image stream.
     */
    fun shareImage(bitmap: Bitmap, activity: AppCompatActivity) {

        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val file = File.createTempFile(imageFileName, ".jpg", storageDir)
        // The authority must equal the one declared for the FileProvider in the manifest, or
        // getUriForFile throws IllegalArgumentException.
        val contentUri = FileProvider.getUriForFile(
            activity.applicationContext,
            activity.packageName + ".provider",
            file
        )
        val outStream = activity.contentResolver.openOutputStream(contentUri)

        try {
            // JPEG at quality 50; a null stream throws here, and finally still closes whatever was
            // opened.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outStream!!)
        } finally {
            outStream?.close()
        }

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        val string =
            " Law Of Attraction App.\n" +
                    " Android: https://play.google.com/store/apps/details?id=" + activity.packageName + "\n" +
                    " IOS: https://apps.apple.com/us/app/id1523407980 " + " "
        intent.putExtra(Intent.EXTRA_SUBJECT, "Law of Attraction")
        intent.putExtra(Intent.EXTRA_TEXT, string)
        intent.putExtra(Intent.EXTRA_STREAM, contentUri)
        val chooserIntent =
            Intent.createChooser(intent, "Law of Attraction")
        activity.startActivity(chooserIntent)

    }

    /**
     * Shows an interstitial at most once every few calls, counting calls in
     * StyleConfig.strokeColor. From 0, three calls raise it to 3; the fourth shows the ad if it is
     * loaded, resets the count to 0 and starts a fresh load. While the ad is not loaded, the count
     * stays at 3 and every call retries.
     */
    fun showInterstitialAd() {
        val count = StyleConfig.strokeColor
        if (count > 2) {
            if (interstitialAd.isLoaded) {
                interstitialAd.show()
                StyleConfig.strokeColor = 0
                loadInterstitialAd()
            }
        } else {
            StyleConfig.strokeColor = count + 1
        }
    }

    /**
     * Builds a fresh InterstitialAd each call, because one that has been shown cannot be shown
     * again; the request is only sent when nothing was purchased.
     */
    fun loadInterstitialAd(){
        interstitialAd = InterstitialAd(context)
        interstitialAd.adUnitId = context.getString(R.string.interstitial_id)
        if (!settings.isPurchased()) {
            interstitialAd.loadAd(
                AdRequest.Builder().build()
            )
        }
    }

    /**
     * Requests one native ad and, on success, fills the ad_unified layout with its assets and
     * swaps it into ad_frame.
     */
    fun loadUnifiedNativeAd(ad_frame: FrameLayout) {
        val context = ad_frame.context
        val builder = AdLoader.Builder(context, context.getString(R.string.nativeAd_id))


        builder.forUnifiedNativeAd { unifiedNativeAd ->

            val adView = LayoutInflater.from(context).inflate(
                R.layout.ad_unified,
                null
            ) as UnifiedNativeAdView

            // Destroys the previous ad before keeping the new one, so only one native ad is held
            // at a time.
            nativeAd?.destroy()
            nativeAd = unifiedNativeAd

            // These assignments register the asset views with the ad view so clicks and
            // impressions are tracked for them.
            adView.mediaView = adView.findViewById(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.storeView = adView.findViewById(R.id.ad_store)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

            (adView.headlineView as TextView).text = unifiedNativeAd.headline
            adView.mediaView.setMediaContent(unifiedNativeAd.mediaContent)

            // Each optional asset is hidden when null; INVISIBLE keeps its space in the layout,
            // while the icon alone uses GONE and frees its space.
            if (unifiedNativeAd.body == null) {
                adView.bodyView.visibility = View.INVISIBLE
            } else {
                adView.bodyView.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = unifiedNativeAd.body
            }

            if (unifiedNativeAd.callToAction == null) {
                adView.callToActionView.visibility = View.INVISIBLE
            } else {
                adView.callToActionView.visibility = View.VISIBLE
                (adView.callToActionView as Button).text = unifiedNativeAd.callToAction
            }

            if (unifiedNativeAd.icon == null) {
                adView.iconView.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    unifiedNativeAd.icon.drawable
                )
                adView.iconView.visibility = View.VISIBLE
            }

            if (unifiedNativeAd.price == null) {
                adView.priceView.visibility = View.INVISIBLE
            } else {
                adView.priceView.visibility = View.VISIBLE
                (adView.priceView as TextView).text = unifiedNativeAd.price
            }

            if (unifiedNativeAd.store == null) {
                adView.storeView.visibility = View.INVISIBLE
            } else {
                adView.storeView.visibility = View.VISIBLE
                (adView.storeView as TextView).text = unifiedNativeAd.store
            }

            if (unifiedNativeAd.starRating == null) {
                adView.starRatingView.visibility = View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating =
                    unifiedNativeAd.starRating!!.toFloat()
                adView.starRatingView.visibility = View.VISIBLE
            }

            if (unifiedNativeAd.advertiser == null) {
                adView.advertiserView.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = unifiedNativeAd.advertiser
                adView.advertiserView.visibility = View.VISIBLE
            }

            // Must come after the asset views are assigned and filled, since this call links the
            // ad to them.
            adView.setNativeAd(unifiedNativeAd)

            val vc = unifiedNativeAd.videoController

            // Clears any earlier ad so the frame holds only the new one.
            ad_frame.removeAllViews()
            ad_frame.addView(adView)

        }

        // A failed load is only logged; the frame keeps its current content.
        val adLoader = builder.withAdListener(
            object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    Timber.d("Failed to load native ad: %s", errorCode)
                }
            }).build()

        if (!settings.isPurchased()) {
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Fills the template view inside view through TemplateAdListener; after a purchase, view is
     * hidden and no request is sent.
     */
    fun loadNativeAd(view: View) {
        val adLoader = AdLoader.Builder(
            view.context,
            view.context.getString(R.string.nativeAd_id)
        )
            .forUnifiedNativeAd(
                TemplateAdListener(
                    view
                )
            )
            .build()

        if (!settings.isPurchased()) {
            view.visibility = View.VISIBLE
            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Styles the TemplateView with id my_template found inside view, using a white main
     * background, and hands it the loaded ad; the !! throws if view has no such child.
     */
    class TemplateAdListener(private val view: View) :
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

        override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd?) {

            val styles = NativeTemplateStyle.Builder()
            val color = ColorDrawable(view.context.resources.getColor(R.color.white))
            styles.withMainBackgroundColor(color)

            val template = view.findViewById<TemplateView>(R.id.my_template)!!
            template.setStyles(styles.build())
            template.setNativeAd(unifiedNativeAd)

        }
    }

    /**
     * Maps a folder name to its icon by exact match, so case and the trailing spaces in two keys
     * matter; "Health" shares the mental-health icon, and any name not listed gets the abundance
     * icon.
     */
    fun getFolderDrawable(name: String): Drawable = when (name) {
        "Mindfulness " -> context.resources.getDrawable(R.drawable.folder_mindfulness)
        "Physical Health" -> context.resources.getDrawable(R.drawable.folder_physical_health)
        "Mental Health" -> context.resources.getDrawable(R.drawable.folder_mental_health)
        "Decision Making " -> context.resources.getDrawable(R.drawable.folder_decision_making)
        "Woman" -> context.resources.getDrawable(R.drawable.folder_woman)
        "Abundance" -> context.resources.getDrawable(R.drawable.folder_abundance)
        "Creativity" -> context.resources.getDrawable(R.drawable.folder_creativity)
        "Happiness" -> context.resources.getDrawable(R.drawable.folder_happiness)
        "Confidence" -> context.resources.getDrawable(R.drawable.folder_confidence)
        "Health" -> context.resources.getDrawable(R.drawable.folder_mental_health)
        "Success" -> context.resources.getDrawable(R.drawable.folder_success)
        "Family" -> context.resources.getDrawable(R.drawable.folder_family)
        "Social" -> context.resources.getDrawable(R.drawable.folder_social_care)
        "Friendship" -> context.resources.getDrawable(R.drawable.folder_friendship)
        "Relationship" -> context.resources.getDrawable(R.drawable.folder_relationship)
        "Love" -> context.resources.getDrawable(R.drawable.folder_love)
        "Positive Thinking" -> context.resources.getDrawable(R.drawable.folder_positive_thinking)
        "Wealth" -> context.resources.getDrawable(R.drawable.folder_wealth)
        "Weight loss" -> context.resources.getDrawable(R.drawable.folder_weightloss)
        "Personal Growth" -> context.resources.getDrawable(R.drawable.folder_growth)
        "Self Esteem" -> context.resources.getDrawable(R.drawable.folder_selfesteem)
        "Public Speaking" -> context.resources.getDrawable(R.drawable.folder_public_speaking)
        else -> context.resources.getDrawable(R.drawable.folder_abundance)
    }
}
