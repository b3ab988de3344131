/*
 * Turns a time picked in the alarm dialog into the next future reminder moment. It saves that
 * moment with the reminder text, schedules the alarm and updates the dialog's time label.
 */
package app.affirmation.list;

import android.app.TimePickerDialog;
import android.content.ContextWrapper;
import android.widget.TextView;
import android.widget.TimePicker;

import app.database.RowModelDaoImpl;
import app.media.AppPreferences;
import app.ixtetix.notification.AlarmScheduler;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.RowModel;

import java.util.List;
import java.util.Locale;
import java.util.Calendar;

public final  class AlarmTimeSetListener  implements TimePickerDialog.OnTimeSetListener {

    public final AlarmSettingDialog owner;
    public final Calendar calendar;

    public AlarmTimeSetListener(AlarmSettingDialog owner, Calendar calendar)
    {
        this.owner = owner;
        this.calendar = calendar;
    }

   @Override
    public final void onTimeSet(TimePicker tp, int h, int m)
    {
        // Only the hour and minute change; the date, seconds and milliseconds stay as they were
        // when the picker was opened.
        calendar.set(Calendar.HOUR_OF_DAY, h);
        calendar.set(Calendar.MINUTE, m);
        // A time already past today is meant for tomorrow; otherwise the alarm would fire at once.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            // At 14:30, picking 9:00 gives 9:00 today, which is already past, so it moves to 9:00
            // tomorrow.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        AppPreferences appPrefs = owner.getSettings();
        // the first active affirmation becomes the reminder text; with none active it is empty
        List<RowModel> activeRows = ((RowModelDaoImpl) owner.ixteTixDB.rowDao()).getActiveModels();
        String affText = activeRows.isEmpty() ? "" : activeRows.get(0).getQuoteText();

        appPrefs.prefs.edit().putString(appPrefs.affTextAlarmKey, affText).apply();
        long milliseconds = calendar.getTimeInMillis();
        appPrefs.prefs.edit().putLong(appPrefs.timeAlarmKey, milliseconds).apply();

        ContextWrapper context = owner.componentContext;
        // Without a component context nothing is scheduled, although both preferences have already
        // been written.
        if (context != null) {
            AlarmScheduler.instance.scheduleAlarm(context);
        }

        // The label uses the picked hour and minute, not the calendar, so a time moved to tomorrow
        // shows no date.
        TextView txtTime = (TextView) owner.findViewCached(R.id.txtTime);
        // The minute is zero-padded: 7 and 5 show as "7:05".
        txtTime.setText("Notification on "+h+":"+String.format(Locale.US, "%02d", m));

    }
}
