/*
 * Reacts to a choice in the alarm dialog's interval spinner by showing the chosen label and saving
 * the choice as a count.
 */
package app.affirmation.list;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.media.AppPreferences;

import com.solrito.lawofattraction.R;

import java.util.ArrayList;

public final  class IntervalSelectedListener implements AdapterView.OnItemSelectedListener {

    public final AlarmSettingDialog owner;
    public final ArrayList<String> categories;

    public IntervalSelectedListener (AlarmSettingDialog owner, ArrayList<String> categories)
    {
        this.owner = owner;
        this.categories = categories;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        String category = this.categories.get(position);
        TextView txtInterval = (TextView) owner.findViewCached(R.id.txtInterval);
        txtInterval.setText(category);
        AppPreferences appPrefs = owner.getSettings();
        // Positions start at 0 and the stored value starts at 1: the second label, position 1, is
        // saved as 2.
        appPrefs.prefs.edit().putInt(appPrefs.intervalAlarmKey, position+1).apply();
    }

    /**
     * Nothing is saved when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
