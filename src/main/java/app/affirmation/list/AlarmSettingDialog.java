/*
 * Shows and edits the reminder settings: an on/off switch, the saved notification time and a
 * times-per-day interval. onViewCreated copies stored preferences into the widgets and attaches
 * listeners that write changes back. The time goes through AlarmButtonClickListener and
 * AlarmTimeSetListener, and the interval through IntervalSelectedListener. Every widget is reached
 * through findViewCached, whose cache lasts only as long as the view.
 */
package app.affirmation.list;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import app.media.AppPreferences;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.db.IxteTixDB;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

public final    class AlarmSettingDialog extends BaseHiltDialogFragment

{


    @Inject
    public AppPreferences mySetting;

    @Inject
    public IxteTixDB ixteTixDB;

    /**
     * Maps view ids to looked-up views. It is created on the first lookup and emptied in
     * onDestroyView, so no view from a destroyed hierarchy is handed out after the view is
     * rebuilt.
     */
    public HashMap<Integer, View> viewCache;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((Switch) findViewCached(R.id.switchAlarm)).setOnCheckedChangeListener((btn, enable) ->{
            //onchange....update pref....
            AppPreferences settings = getSettings();
            // Saves the new state, then sets the alarm row's enabled state from the preferences
            // rather than from the switch argument.
            settings.prefs.edit().putBoolean(settings.enableAlarmKey, enable).apply();
            ((LinearLayout) findViewCached(R.id.lyalarm)).setEnabled(getSettings().isAlarmEnabled());

        });

         ((ImageButton) findViewCached(R.id.btnAdd)).setOnClickListener(new AlarmButtonClickListener(0, this));

        /**
         * Populate layout:
         */
        Calendar calendar = java.util.Calendar.getInstance();
        // The minute is zero-padded, so 9:05 shows as "9:05".
        calendar.setTimeInMillis(mySetting.prefs.getLong(mySetting.timeAlarmKey, System.currentTimeMillis()));
        ((TextView) findViewCached(R.id.txtTime)).setText("Notification on "+calendar.get(Calendar.HOUR_OF_DAY)+":"+String.format(Locale.US, "%02d", calendar.get(Calendar.MINUTE)));

        ((Switch) findViewCached(R.id.switchAlarm)).setChecked(mySetting.isAlarmEnabled());


        ((Button) findViewCached(R.id.btnClose)).setOnClickListener(new AlarmButtonClickListener(1, this));



        // The four labels are in order of times per day, so a list position plus one is the stored
        // interval value.
        ArrayList<String> categories = new ArrayList<String>();
        categories.add(getString(R.string.one_time_per_day));
        categories.add(getString(R.string.two_time_per_day));
        categories.add(getString(R.string.three_time_per_day));
        categories.add(getString(R.string.four_time_per_day));

        // Without a component context no adapter is made, and the spinner is given a null adapter.
        ContextWrapper context = componentContext;
        ArrayAdapter<String> dataAdapter;
        if (context != null) {
            dataAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, categories);
        } else {
            dataAdapter = null;
        }
        if (dataAdapter != null) {
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
        Spinner spinner = (Spinner) findViewCached(R.id.spinner);
        spinner.setAdapter(dataAdapter);




        /**
         * Select interval for reminder
         */
        int pos = mySetting.prefs.getInt(mySetting.intervalAlarmKey, 1);
        // IntervalSelectedListener stores position plus one, and the read here defaults to 1.
        // Subtracting one gives back the position, so a stored 3 selects the third label.
        spinner.setSelection(pos-1);
        spinner.setOnItemSelectedListener(new IntervalSelectedListener(this, categories));

    }


    /**
     * The fragment framework recreates the dialog through this no-argument constructor.
     */
    public AlarmSettingDialog() {
        // Required empty public constructor
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap<Integer, View> cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    // Looks up a view by id, caching the result until the view is destroyed
    public View findViewCached(int id) {
        // Returns null when there is no root view yet or any more. A lookup that finds nothing
        // stores null, so it is tried again on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final AppPreferences getSettings() {
        return mySetting;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

            // Applies the DialogAnimation style to the dialog window's enter and exit animations.
            final Dialog dialog = getDialog();
            final Window dialogWindow = dialog.getWindow();
            dialogWindow.getAttributes().windowAnimations = R.style.DialogAnimation;

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return  inflater.inflate(R.layout.alarm_setting_dialog, container,false );
    }

}
