/*
 * One listener class serves both alarm dialog buttons, picking its behaviour from the action
 * number fixed at construction. The target must be an AlarmSettingDialog for either action.
 */
package app.affirmation.list;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

public final  class AlarmButtonClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public AlarmButtonClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    // action 0 opens the time picker, action 1 closes the dialog
    @Override public final  void onClick(View e) {

        switch (this.action) {
            case 0:
                AlarmSettingDialog dialog = (AlarmSettingDialog) this.target;
                Calendar calendar = java.util.Calendar.getInstance();


                // The picker starts at the current hour and minute in 12-hour mode. It shares its
                // Calendar with the time-set listener, which changes and saves it.
                new TimePickerDialog(
                        dialog.componentContext,
                        new AlarmTimeSetListener(dialog, calendar),
                        calendar.get(java.util.Calendar.HOUR_OF_DAY),
                        calendar.get(java.util.Calendar.MINUTE),
                        false )
                        .show();
                break;
            case 1:
                ((AlarmSettingDialog) this.target).dismiss();
                break;
            default:
                // Any other action value throws a NullPointerException.
                throw null;
        }

    }


}
