/*
 * Handles the wakeful intent started by AlarmReciever and turns it into one posted notification.
 * On Android O and later it first registers a high-importance channel. It then picks a random
 * active quote from ixteTixDB and builds a notification that opens PlayerActivity with title,
 * message and notification extras. The notification is posted under a fixed id, and the wake lock
 * is released on both the empty and the posted path.
 */
package com.solrito.lawofattraction.ui.ixteTix.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build

import androidx.legacy.content.WakefulBroadcastReceiver

import app.ixtetix.notification.BaseNotificationService

import com.solrito.lawofattraction.MyApp
import com.solrito.lawofattraction.R
import com.solrito.lawofattraction.db.IxteTixDB
import com.solrito.lawofattraction.ui.ixteTix.play.PlayerActivity

import javax.inject.Inject

class NotificationService : BaseNotificationService("notification") {

    /**
     * A single fixed id makes each new notification replace the previous one instead of stacking.
     */
    private val notificationId = 1000
    lateinit var mNotification: Notification

    /**
     * Being lateinit, reading this before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var ixteTixDB: IxteTixDB

    override fun onCreate() {
        super.onCreate()
    }

    override fun onHandleIntent(intent: Intent?) {
        val notificationChannelId = "com.example.lawofattraction.CHANNEL_ID"

        // Creating the channel on every intent does no harm, because recreating an existing
        // channel id keeps any settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager: NotificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = NotificationChannel(
                notificationChannelId,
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

        val app = applicationContext as MyApp

        // getString returns the quote only when AFF_TEXT_ALARM has never been stored, so a saved
        // reminder text wins for the message extra.
        val settings = app.getSharedPreferences("com.example.novel.setting", Context.MODE_PRIVATE)


        val notificationManager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val notificationIntent = Intent(this, PlayerActivity::class.java)

        var models =  ixteTixDB.rowDao().getActiveModels()
        // With no active model nothing is posted; the wake lock taken by AlarmReciever is released
        // either way.
        if (models.isEmpty()) {
            WakefulBroadcastReceiver.completeWakefulIntent(intent)
            return
        }
        // random() throws on an empty list, which is why the emptiness check must come first; the
        // chosen quote becomes the body and expanded text.
        var text = models.random().quoteText;

        notificationIntent.putExtra(
            "title",
            "Affirmation Notification"
        )
        // message carries the reminder text stored when the alarm time was set.
        notificationIntent.putExtra("message", settings.getString("AFF_TEXT_ALARM", text))
        notificationIntent.putExtra("notification", true)
        // An activity started from a service context needs a new task.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // With request code 0 and FLAG_UPDATE_CURRENT the same PendingIntent is reused and its
        // extras overwritten, so a tap always opens the player with the latest message.
        val pendingIntent =
            PendingIntent.getActivity(applicationContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder: Notification.Builder
        // Below O the priority and default sound are set on the builder. From O on, the
        // high-importance channel supplies them, so the last branch passes the channel id instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            notificationBuilder = Notification.Builder(this)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.drawable.blank_home))
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentTitle("Affirmation Notification")
                .setStyle(Notification.BigTextStyle().bigText(text))
                .setSound(soundUri)
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder = Notification.Builder(this)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.drawable.blank_home))
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentTitle("Affirmation Notification")
                .setStyle(Notification.BigTextStyle().bigText(text))
                .setSound(soundUri)
        } else
            notificationBuilder = Notification.Builder(this, notificationChannelId)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.drawable.blank_home))
                .setAutoCancel(true)
                .setContentTitle("Affirmation Notification")
                .setStyle(Notification.BigTextStyle().bigText(text))


        // The content text shows in the collapsed view, while BigTextStyle shows the same quote
        // when expanded.
        mNotification = notificationBuilder.setContentText(text).build()

        notificationManager.notify(notificationId, mNotification)
        // Without this call the wake lock acquired by startWakefulService would stay held after
        // the work is done.
        WakefulBroadcastReceiver.completeWakefulIntent(intent)
    }
}
