/*
 * Turns incoming Firebase data messages into a single system notification. onMessageReceived
 * ignores messages with an empty data map. It also drops messages when quiet hours are on and
 * AdManager.isTimeInRange puts the current HH:mm:ss time inside the stored window. Otherwise
 * showNotification reads title, message, img_url and click_action, downloads any image, picks a
 * target screen from click_action and posts under a fixed ID. The title, message, image URL,
 * manager, intent and notification are stored in fields of the service before they are used.
 */
package com.solrito.lawofattraction.ui.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log

import app.media.AdManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solrito.lawofattraction.MyApp
import com.solrito.lawofattraction.R
import com.solrito.lawofattraction.ui.home.DashBoardActivity
import com.solrito.lawofattraction.ui.gartato.list.GartatoListActivity
import com.solrito.lawofattraction.ui.garvovan.list.PictureListActivity
import com.solrito.lawofattraction.ui.story.StoryListActivity
import com.solrito.lawofattraction.ui.video.list.VideoListActivity

import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Random

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class MyFirebaseMessagingService : FirebaseMessagingService(), AnkoLogger {

    val logTag = MyFirebaseMessagingService::class.java.name

    /**
     * Every notification is posted with this same ID, so a new message replaces the one still
     * showing instead of adding another.
     */
    val notificationId: Int = 2000
    var notificationTitle: String? = null
    var notificationMessage: String? = null
    var imageUrl: String? = null
    lateinit var notificationManager: NotificationManager
    lateinit var childIntent: Intent
    lateinit var mNotification: Notification

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val CHANNEL_ID = getString(R.string.channel_id)

        var app = application as MyApp
        // The quiet-hours settings live in AppPreferences' file, which NotificationSettingDialog writes.
        var setting = app.getSharedPreferences("com.example.novel.setting", Context.MODE_PRIVATE)

        // The 24-hour HH:mm:ss format gives the current time the same shape as the stored start
        // and stop strings passed to isTimeInRange.
        val datetimeFormatter = SimpleDateFormat("HH:mm:ss")
        val myCalender = Calendar.getInstance()
        val currentTimeString = datetimeFormatter.format(
            myCalender.getTime()
        )
        val apps = application as MyApp
        val adManager = AdManager(apps)

        info("${remoteMessage.from ?: "null"}")

        // Only the data payload is read, and a message without data entries posts nothing.
        if (remoteMessage.data.isNotEmpty()) {
            val enableRestrictNotification: Boolean =
                setting.getBoolean("ENABLE_RESTRICT_NOTIFICATION", false)
            if (enableRestrictNotification) {
                // Both bounds fall back to 00:00:00 when the keys are absent.
                val startRestrictTime =
                    setting.getString("START_RESTRICT_TIME", "00:00:00")
                val stopRestrictTime = setting.getString("STOP_RESTRICT_TIME", "00:00:00")
                // When the check puts the current time inside the restricted window, the message
                // is discarded outright and is not queued for later.
                if (adManager.isTimeInRange(startRestrictTime!!, stopRestrictTime!!, currentTimeString)) {
                    return
                } else {
                    showNotification( remoteMessage)
                }
            } else {
                showNotification( remoteMessage)
            }
        }
    }

    fun showNotification(message: RemoteMessage) {
        notificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // From Android 8.0 on, a notification must name an existing channel. The literal ID
        // created here is the one the builder below uses, so the two strings must stay equal.
        // Creating a channel that already exists does not reset settings the user changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = NotificationChannel(
                "com.solrito.lawofattraction.CHANNEL_ID",
                "Affirmation Notification",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableVibration(true)
            notificationChannel.setShowBadge(true)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.parseColor("#e8334a")
            notificationChannel.description = getString(R.string.app_name)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // Any of these keys may be missing, which leaves the field null; a null title or text
        // shows nothing in that slot.
        this.notificationTitle = message.data["title"]
        info("${notificationTitle ?: "null"}")
        this.notificationMessage = message.data["message"]
        this.imageUrl = message.data["img_url"]
        info("${imageUrl ?: "null"}")
        val action = message.data["click_action"]
        Log.d(
            logTag,
            "Click action : $action"
        )
        // The image is fetched synchronously, so nothing is posted until the download finishes or
        // fails. Any exception, including a malformed URL, yields a null bitmap, and the
        // notification goes out without a picture.
        val mIcon = if (imageUrl != null) {
            try {
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                try {
                    connection.doInput = true
                    connection.connect()
                    connection.inputStream.use { input -> BitmapFactory.decodeStream(input) }
                } finally {
                    // Disconnect runs even when connecting or decoding throws, so the connection
                    // is released before the outer catch handles the error.
                    connection.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }




        val whatever = Random().nextInt(60000)

        val childIntent1 =
            Intent(this, PictureListActivity::class.java)
        childIntent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // This intent is placed first in the activity array below, so the dashboard sits beneath
        // the chosen screen and Back returns to it. FLAG_ACTIVITY_CLEAR_TASK removes whatever task
        // existed before.
        val parentIntent =
            Intent(this, DashBoardActivity::class.java)
        parentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)


        // The first contains match wins in this order, so "picture_video" opens
        // PictureListActivity. An "update" action opens the store page for this package, and any
        // other action (or none) the dashboard.
        when{
            action != null ->{
                when{
                    action.contains("picture")-> {
                        childIntent = Intent(this,
                            PictureListActivity::class.java)
                    }
                    action.contains("video")-> {
                        childIntent = Intent(this,
                            VideoListActivity::class.java)
                    }
                    action.contains("story")-> {
                        childIntent = Intent(this,
                            StoryListActivity::class.java)
                    }
                    action.contains("gartato")-> {
                        childIntent = Intent(
                            this,
                            GartatoListActivity::class.java
                        )
                    }
                    // Tracing an action such as app_update: none of the earlier words match, so
                    // this branch builds a view intent for the market URI of this package.
                    action.contains("update")-> {
                        childIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName")
                        )
                    }
                    else -> childIntent = Intent(this, DashBoardActivity::class.java)
                }
            }
            else -> childIntent = Intent(this, DashBoardActivity::class.java)
        }

        // Request code 0 is reused for every message and FLAG_ONE_SHOT lets the intent fire once; FLAG_IMMUTABLE is
        // required from targetSdk 31 (S) on.
        val resultPendingIntent = PendingIntent.getActivities(
            this,
            0,
            arrayOf(parentIntent, childIntent),
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        // Sound is set only in the pre-O branch; from O on, the channel created above decides
        // sound, vibration and lights.
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder(this, "com.solrito.lawofattraction.CHANNEL_ID")
                    .setContentIntent(resultPendingIntent)
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setColor(Color.RED)
                    .setLargeIcon(mIcon)
                    .setAutoCancel(true)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationMessage)
                    .setStyle(
                        Notification.BigPictureStyle()
                            .bigPicture(mIcon)

                    )
            } else {
                // This constructor takes no channel, which is acceptable only below Android 8.0.
                Notification.Builder(this)
                    .setContentIntent(resultPendingIntent)
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setLargeIcon(mIcon)
                    .setAutoCancel(true)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationMessage)
                    .setStyle(
                        Notification.BigPictureStyle()
                            .bigPicture(mIcon)
                    )
                    .setSound(soundUri)
            }
        mNotification = notificationBuilder
            .setContentText(notificationMessage)
            .build()

        // This uses the field set at the start of showNotification, not the local of the same name
        // inside the channel block.
        notificationManager.notify(notificationId, mNotification)
    }
}
