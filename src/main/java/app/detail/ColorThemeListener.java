package app.detail;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solrito.lawofattraction.R;

/**
 * A simple listener that hooks up the [RadioGroup] that displays
 * the various color scheme options for the reading.
 */
public final class ColorThemeListener implements RadioGroup.OnCheckedChangeListener {

    public final TextSettingsSheet host;

    public ColorThemeListener(TextSettingsSheet host) {
        this.host = host;
    }

    /**
     * Maps the checked button to a scheme number and stores it on the sheet's view model. The
     * button ids are looked up on the host each time a button is checked.
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // 0 = light, 1 = dark, 2 = sepia; any other id leaves the scheme unchanged
        int colorScheme;
        if (checkedId == ((RadioButton) host.requireView().findViewById(R.id.rbColorLight)).getId()) {
            colorScheme = 0;
        } else if (checkedId == ((RadioButton) host.requireView().findViewById(R.id.rbColorDark)).getId()) {
            colorScheme = 1;
        } else if (checkedId == ((RadioButton) host.requireView().findViewById(R.id.rbColorSepia)).getId()) {
            colorScheme = 2;
        } else {
            return;
        }
        // Reached only after a match, so colorScheme is always 0, 1 or 2 here.
        host.getViewmodel().getThemeLiveData().setValue(colorScheme);
    }
}
