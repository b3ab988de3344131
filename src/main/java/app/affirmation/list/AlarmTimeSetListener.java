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

import java.util.ArrayList;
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
        // Only hour and minute change. The date, seconds and milliseconds stay as they were when
        // the picker opened.
        calendar.set(Calendar.HOUR_OF_DAY, h);
        calendar.set(Calendar.MINUTE, m);
        AppPreferences appPrefs = owner.getSettings();
        // the first active affirmation becomes the reminder text
        String affText = ((RowModel) ((ArrayList) ((RowModelDaoImpl) owner.ixteTixDB.rowDao()).getActiveModels()).get(0)).getQuoteText();

        // Text and time are both stored before scheduleAlarm runs.
        appPrefs.prefs.edit().putString(appPrefs.affTextAlarmKey, affText).apply();
        long milliseconds = calendar.getTimeInMillis();
        appPrefs.prefs.edit().putLong(appPrefs.timeAlarmKey, milliseconds).apply();

        ContextWrapper context = owner.componentContext;
        // When the fragment is detached, scheduling is skipped but the new prefs stay saved.
        if (context != null) {
            AlarmScheduler.INSTANCE.scheduleAlarm(context);
        }

        TextView txtTime = (TextView) owner.findViewCached(R.id.txtTime);
        // Not zero-padded: 7 and 5 show as "7:5".
        txtTime.setText("Notification on "+h+":"+m);

    }
}
