/*
 * Lets a user pick a start time, an end time and a test time through three time-picker dialogs,
 * then shows in a toast whether the test time lies in the range. Each picker writes its choice as
 * an HH:mm:00 string into a field and a label, and the third picker passes all three strings to
 * getMyUtils().isTimeInRange. Views are looked up through a small id-keyed cache held in
 * _$_findViewCache.
 */
package com.solrito.lawofattraction.ui;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import app.base.BaseContentActivity;

import com.solrito.lawofattraction.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public final class TestNotificationActivity extends BaseContentActivity {

    /**
     * Each of these three holds the last time set by its picker as HH:mm:00 and stays null until
     * that picker is confirmed.
     */
    public String startTime;
    public String endTime;
    public String selectTime;
    /**
     * Maps view ids, boxed as Integer, to the views found for them; created lazily on the first
     * lookup.
     */
    public HashMap _$_findViewCache;


    public TestNotificationActivity() {
        super(R.layout.activity_test_notification);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Dropping the cached views sends the next lookup back to findViewById.
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(id);
        // A null result is stored too, but get then returns null again, so a missing id is
        // searched for on every call.
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_notification);


        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Calendar mCal = Calendar.getInstance();
        sdf.format(mCal.getTime());


        ((ImageButton) _$_findCachedViewById(R.id.btnAddStart)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {

                final Calendar calendar = Calendar.getInstance();
                // The dialog opens at the current hour and minute, and the final true selects the
                // 24-hour view, so hourOfDay runs 0 to 23.
                new TimePickerDialog(TestNotificationActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        // 11 and 12 are the Calendar.HOUR_OF_DAY and Calendar.MINUTE fields.
                        calendar.set(11, hourOfDay);
                        calendar.set(12, minute);

                        String hours;
                        // Pads single digits: hour 7 and minute 5 give 07 and 05, so the string
                        // becomes 07:05:00, while hour 14 and minute 30 give 14:30:00.
                        if (hourOfDay < 10) {
                            hours = '0' + String.valueOf(hourOfDay);
                        } else {
                            hours = String.valueOf(hourOfDay);
                        }

                        String minutes;
                        if (minute < 10) {
                            minutes = '0' + String.valueOf(minute);
                        } else {
                            minutes = String.valueOf(minute);
                        }

                        // create a time string with the entered hour and minutes (HH:mm:00)
                        String date = hours + ':' + minutes + ":00";

                        TestNotificationActivity.this.startTime = date;
                        TextView txtTime = (TextView) TestNotificationActivity.this._$_findCachedViewById(R.id.txtTime);
                        // The label shows the stored field, so it matches what the range check
                        // will read.
                        txtTime.setText(TestNotificationActivity.this.startTime);

                    }
                }, calendar.get(11), calendar.get(12), true).show();
            }
        });


        ((ImageButton) _$_findCachedViewById(R.id.btnAddEnd)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {

                final Calendar calendar = Calendar.getInstance();
                // Same steps as the start picker, but the result goes to endTime and the
                // txtTimeEnd label.
                new TimePickerDialog(TestNotificationActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        calendar.set(11, hourOfDay);
                        calendar.set(12, minute);

                        String hours;
                        if (hourOfDay < 10) {
                            hours = '0' + String.valueOf(hourOfDay);
                        } else {
                            hours = String.valueOf(hourOfDay);
                        }

                        String minutes;
                        if (minute < 10) {
                            minutes = '0' + String.valueOf(minute);
                        } else {
                            minutes = String.valueOf(minute);
                        }

                        // create a time string with the entered hour and minutes (HH:mm:00)
                        String date = hours + ':' + minutes + ":00";

                        TestNotificationActivity.this.endTime = date;
                        TextView txtTimeEnd = (TextView) TestNotificationActivity.this._$_findCachedViewById(R.id.txtTimeEnd);
                        txtTimeEnd.setText(TestNotificationActivity.this.endTime);


                    }
                }, calendar.get(11), calendar.get(12), true).show();

            }
        });

        ((ImageButton) _$_findCachedViewById(R.id.btnSelect)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {

                final Calendar calendar = Calendar.getInstance();
                // Same formatting again; this picker also runs the range check once its time is
                // stored.
                new TimePickerDialog(TestNotificationActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        calendar.set(11, hourOfDay);
                        calendar.set(12, minute);

                        String hours;
                        if (hourOfDay < 10) {
                            hours = '0' + String.valueOf(hourOfDay);
                        } else {
                            hours = String.valueOf(hourOfDay);
                        }

                        String minutes;
                        if (minute < 10) {
                            minutes = '0' + String.valueOf(minute);
                        } else {
                            minutes = String.valueOf(minute);
                        }

                        // create a time string with the entered hour and minutes (HH:mm:00)
                        String date = hours + ':' + minutes + ":00";

                        // Set before the check so the toast uses the time just picked.
                        TestNotificationActivity.this.selectTime = date;
                        TextView txtTimeSelect = (TextView) TestNotificationActivity.this._$_findCachedViewById(R.id.txtTimeSelect);
                        txtTimeSelect.setText(TestNotificationActivity.this.selectTime);

                        // startTime or endTime may still be null if their pickers were never
                        // confirmed; then "null" fails the time format and the result is false. The
                        // toast shows the boolean result as "true" or "false".
                        Toast toast = Toast
                                .makeText(TestNotificationActivity.this, String.valueOf(TestNotificationActivity.this.getMyUtils().isTimeInRange(String.valueOf(startTime), String.valueOf(endTime), selectTime)), Toast.LENGTH_SHORT);
                        toast.show();

                    }
                }, calendar.get(11), calendar.get(12), true).show();
            }
        });


    }

}
