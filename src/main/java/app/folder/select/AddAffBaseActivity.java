/*
 * Base activity that fills AddAffActivity's injected fields once, before the superclass's onCreate
 * runs, by casting the result of generatedComponent to AddAffInjector.
 */
package app.folder.select;

import android.os.Bundle;

import app.base.BaseContentActivity;

import com.solrito.lawofattraction.ui.ixteTix.add.AddAffActivity;

public abstract class AddAffBaseActivity extends BaseContentActivity {
    public boolean injected = false;

    public AddAffBaseActivity(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public void inject() {
        // The flag makes any later call to inject do nothing. The cast only succeeds when this
        // instance is an AddAffActivity.
        if (!injected) {
            injected = true;
            ((AddAffInjector) generatedComponent()).injectAddAffActivity((AddAffActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection comes first so the fields are already filled when any code in super.onCreate
        // runs.
        inject();
        super.onCreate(bundle);
    }

}
