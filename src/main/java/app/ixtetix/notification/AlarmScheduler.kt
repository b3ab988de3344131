/*
 * Schedules one wake-up broadcast to AlarmReciever at the time stored in the app's settings
 * preferences, but only when alarms are enabled there. It logs the stored hour and minute and
 * wraps the intent in a PendingIntent with a fixed request code. It then picks the exact-alarm
 * call that the running Android version offers.
 */
package app.ixtetix.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.solrito.lawofattraction.MyApp
import com.solrito.lawofattraction.ui.ixteTix.notification.AlarmReciever
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton
import org.jetbrains.anko.AnkoLogger

/**
 * An instance can come from injection or from the companion's instance field, and these are
 * separate objects.
 */
@Singleton
class AlarmScheduler @Inject
constructor() : AnkoLogger {

    /**
     * Set the alarm
     *
     * @param context
     */
    fun scheduleAlarm(context: Context) {
        val settingsSharedPref = (context.applicationContext as MyApp).getSharedPreferences(
                "com.example.novel.setting", Context.MODE_PRIVATE)
        // If ENABLE_ALARM is missing it defaults to false, so nothing is scheduled.
        if (!settingsSharedPref.getBoolean("ENABLE_ALARM", false)) return
        val hourTag = loggerTag
        // HOUR_ALARM and MINUTE_ALARM are only logged here. The firing time comes solely from
        // TIME_ALARM.
        if (Log.isLoggable(hourTag, Log.INFO)) {
            Log.i(hourTag, "hour: " + settingsSharedPref.getInt("HOUR_ALARM", 0))
        }
        val minuteTag = loggerTag
        if (Log.isLoggable(minuteTag, Log.INFO)) {
            Log.i(minuteTag, "minute: " + settingsSharedPref.getInt("MINUTE_ALARM", 0))
        }
        //Get the AlarmManager service
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReciever::class.java)
        intent.putExtra(REQUEST_CODE_ALARM_NAME, REQUEST_CODE_ALARM)
        // Using the same request code with FLAG_UPDATE_CURRENT replaces any earlier pending
        // intent. A second call moves the alarm instead of adding another one.
        val sender = PendingIntent.getBroadcast(context, REQUEST_CODE_ALARM,
                intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val timeInMillis: Calendar = Calendar
                .getInstance()
                .apply {
                    // If TIME_ALARM is missing, the current time is used, so the alarm is due at
                    // once.
                    setTimeInMillis(settingsSharedPref.getLong(
                            "TIME_ALARM", System.currentTimeMillis()))
                }

        //There are platform-specific kludges to set exact timer
        when {
            // Before KitKat, set already fires at the exact time. From M onward,
            // setExactAndAllowWhileIdle also lets the alarm fire while the device is idle in Doze.
            // Versions in between use setExact.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ->
                am.set(AlarmManager.RTC_WAKEUP, timeInMillis.timeInMillis, sender)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis.timeInMillis,
                        sender)
            else ->
                am.setExact(AlarmManager.RTC_WAKEUP, timeInMillis.timeInMillis, sender)
        }
    }

    companion object {
        @JvmField
        val instance = AlarmScheduler()
        /**
         * The same code serves as the PendingIntent request code and as the extra's value, stored
         * under REQUEST_CODE_ALARM_NAME.
         */
        const val REQUEST_CODE_ALARM = 1111
        const val REQUEST_CODE_ALARM_NAME = "REQUEST_CODE_ALARM_NAME"
    }
}
