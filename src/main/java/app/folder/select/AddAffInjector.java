/*
 * Interface that AddAffBaseActivity casts its generated component to before injecting
 * AddAffActivity.
 */
package app.folder.select;

import com.solrito.lawofattraction.ui.ixteTix.add.AddAffActivity;

public interface AddAffInjector {
    void injectAddAffActivity(AddAffActivity activity);
}
