/*
 * Injection target that fills the fields of GratitudeListActivity.
 */
package app.gratitude;

import com.solrito.lawofattraction.ui.gratitude.GratitudeListActivity;

public interface GratitudeListEntryPoint {
    void inject(GratitudeListActivity gratitudeListActivity);
}
