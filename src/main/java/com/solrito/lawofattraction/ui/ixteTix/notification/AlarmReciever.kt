/*
 * Reacts to the alarm broadcast. When alarms are enabled in the shared settings, it stores the
 * next alarm time and asks AlarmScheduler to schedule again. It then hands the intent to
 * NotificationService under a wake lock.
 */
package com.solrito.lawofattraction.ui.ixteTix.notification

import android.app.AlarmManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.legacy.content.WakefulBroadcastReceiver

import app.ixtetix.notification.AlarmScheduler

import com.solrito.lawofattraction.MyApp

class AlarmReciever : WakefulBroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        intent!!.getIntExtra("REQUEST_CODE_ALARM_NAME", 0);

        val sharedPref = (context!!.applicationContext as MyApp).getSharedPreferences("com.example.novel.setting", Context.MODE_PRIVATE)
        val enable = sharedPref.getBoolean("ENABLE_ALARM", false)

        // ENABLE_ALARM defaults to false, so until it is saved as true nothing is rescheduled and
        // the alarm chain stops here.
        if (!enable)
            return;



        val component = ComponentName(context.packageName, NotificationService::class.java.name)

        val sharedPref2 = (context.applicationContext as MyApp).getSharedPreferences("com.example.novel.setting", Context.MODE_PRIVATE)

        var interval = sharedPref2.getInt("INTERVAL_ALARM", 1)
        // With INTERVAL_ALARM 3 the step is 86,400,000 / 3 = 28,800,000 ms, so eight hours from
        // now.
        var time: Long = System.currentTimeMillis()

        // next alarm: one day split by the configured number of alarms per day
        time += AlarmManager.INTERVAL_DAY / interval

        sharedPref2.edit().putLong("TIME_ALARM", time).apply()
        AlarmScheduler.instance.scheduleAlarm(context)

        // The wake lock taken here is held until NotificationService calls completeWakefulIntent,
        // and redirecting this intent passes its extras along.
        WakefulBroadcastReceiver.startWakefulService(context, intent.setComponent(component))
    }

}
