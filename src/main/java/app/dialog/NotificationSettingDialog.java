/*
 * Shows a dialog for a notification quiet period: a switch that turns the restriction on and a
 * start and an end time, each read from AppPreferences when the view is created and written back
 * as soon as the user changes it. onViewCreated fills the widgets from the stored values before it
 * attaches the listeners, so loading does not save anything back. Each time button opens a 24-hour
 * TimePickerDialog. Its callback formats the pick as "HH:mm:00", then updates startTime or
 * endTime, the matching label and the preference. Views are fetched through findCachedView, whose
 * cache onDestroyView empties.
 */
package app.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import app.media.AppPreferences;

import com.solrito.lawofattraction.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingDialog extends InjectableHomeFragment {
    /**
     * Must be injected before onViewCreated runs; getMySetting throws
     * UninitializedPropertyAccessException while this is still null.
     */
    @Inject
    public AppPreferences mySetting;
    /**
     * Held as "HH:mm:ss" text. It stays null until onViewCreated loads it, and every read checks
     * for that.
     */
    public String startTime;
    public String endTime;
    /**
     * Maps a view id to its looked-up View; findCachedView creates it lazily and onDestroyView
     * empties it.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache keeps views of a destroyed hierarchy from being handed out after the
        // view is created again.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be showing as a dialog here; without a dialog or its window, the null
        // checks throw.
        Dialog dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        Intrinsics.checkNotNullExpressionValue(window, "dialog!!.window!!");
        // Applies the enter and exit animation style to this dialog's window.
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
        Switch switchNotification = (Switch) this.findCachedView(R.id.switchNotification);
        Intrinsics.checkNotNullExpressionValue(switchNotification, "switchNotification");
        AppPreferences settings = this.getMySetting();
        // The restriction is off when the key has never been written.
        switchNotification.setChecked(settings.prefs.getBoolean(settings.enableRestrictNotificationKey, false));
        settings = this.getMySetting();
        // Falls back to "00:00:00" when no start time is stored, so the label always shows a
        // value.
        String savedTime = settings.prefs.getString(settings.startRestrictTimeKey, "00:00:00");
        Intrinsics.checkNotNull(savedTime);
        this.startTime = savedTime;
        TextView txtTime = (TextView) this.findCachedView(R.id.txtTime);
        Intrinsics.checkNotNullExpressionValue(txtTime, "txtTime");
        savedTime = this.startTime;
        if (savedTime == null) {
            Intrinsics.throwUninitializedPropertyAccessException("startTime");
        }

        txtTime.setText(savedTime);
        settings = this.getMySetting();
        // The end time uses the same "00:00:00" default when nothing is stored.
        savedTime = settings.prefs.getString(settings.stopRestrictTimeKey, "00:00:00");
        Intrinsics.checkNotNull(savedTime);
        this.endTime = savedTime;
        TextView txtTimeEnd = (TextView) this.findCachedView(R.id.txtTimeEnd);
        Intrinsics.checkNotNullExpressionValue(txtTimeEnd, "txtTimeEnd");
        savedTime = this.endTime;
        if (savedTime == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endTime");
        }

        txtTimeEnd.setText(savedTime);
        Button btnClose = (Button) this.findCachedView(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NotificationSettingDialog.this.dismiss();
            }
        });
        // The listener is attached only after setChecked above, so showing the stored state does
        // not write it again.
        Switch switchToggle = (Switch) this.findCachedView(R.id.switchNotification);
        switchToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                AppPreferences settings = NotificationSettingDialog.this.getMySetting();
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background.
                settings.prefs.edit().putBoolean(settings.enableRestrictNotificationKey, isChecked).apply();
            }
        });
        ImageButton btnAddStart = (ImageButton) this.findCachedView(R.id.btnAddStart);
        btnAddStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The picker opens at the current time of day, not at the stored start time.
                final Calendar calendar = Calendar.getInstance();
                TimePickerDialog pickerDialog = new TimePickerDialog(NotificationSettingDialog.this.getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // Pads single digits: hour 7 and minute 5 give "07" and "05", so startTime
                        // becomes "07:05:00", the same shape as the "00:00:00" default.
                        String hourString = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
                        String minuteString = minute < 10 ? "0" + minute : String.valueOf(minute);
                        NotificationSettingDialog.this.startTime = hourString + ":" + minuteString + ":00";
                        TextView txtTime = (TextView) NotificationSettingDialog.this.findCachedView(R.id.txtTime);
                        Intrinsics.checkNotNullExpressionValue(txtTime, "txtTime");
                        String time = NotificationSettingDialog.this.startTime;
                        if (time == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("startTime");
                        }

                        txtTime.setText(time);
                        AppPreferences settings = NotificationSettingDialog.this.getMySetting();
                        time = NotificationSettingDialog.this.startTime;
                        if (time == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("startTime");
                        }

                        Objects.requireNonNull(settings);
                        Intrinsics.checkNotNullParameter(time, "value");
                        // Stored under the start key, so the next onViewCreated shows this value.
                        settings.prefs.edit().putString(settings.startRestrictTimeKey, time).apply();
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                pickerDialog.show();
            }
        });
        ImageButton btnAddEnd = (ImageButton) this.findCachedView(R.id.btnAddEnd);
        btnAddEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                final Calendar calendar = Calendar.getInstance();
                TimePickerDialog pickerDialog = new TimePickerDialog(NotificationSettingDialog.this.getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        String hourString = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
                        String minuteString = minute < 10 ? "0" + minute : String.valueOf(minute);
                        // Same formatting as the start picker: hour 18 and minute 30 give
                        // "18:30:00".
                        NotificationSettingDialog.this.endTime = hourString + ":" + minuteString + ":00";
                        TextView txtTimeEnd = (TextView) NotificationSettingDialog.this.findCachedView(R.id.txtTimeEnd);
                        Intrinsics.checkNotNullExpressionValue(txtTimeEnd, "txtTimeEnd");
                        String time = NotificationSettingDialog.this.endTime;
                        if (time == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("endTime");
                        }

                        txtTimeEnd.setText(time);
                        AppPreferences settings = NotificationSettingDialog.this.getMySetting();
                        time = NotificationSettingDialog.this.endTime;
                        if (time == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("endTime");
                        }

                        Objects.requireNonNull(settings);
                        Intrinsics.checkNotNullParameter(time, "value");
                        // Stored under the stop key and read back into endTime on the next
                        // onViewCreated.
                        settings.prefs.edit().putString(settings.stopRestrictTimeKey, time).apply();
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                pickerDialog.show();
            }
        });
    }

    // Looks up a view by id once and caches it until the view is destroyed.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            // getView is null before onCreateView returns and after the view is destroyed, so null
            // is returned and nothing is cached.
            View root = this.getView();
            if (root == null) {
                return null;
            }

            cached = root.findViewById(id);
            // A missing id stores null, which the get above treats as a miss, so the lookup is
            // tried again on the next call.
            this.viewCache.put(id, cached);
        }

        return cached;
    }

    public final AppPreferences getMySetting() {
        AppPreferences setting = this.mySetting;
        if (setting == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mySetting");
        }

        return setting;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to container; the returned view is attached by the fragment
        // machinery.
        return inflater.inflate(R.layout.notification_setting_dialog, container, false);
    }
}
