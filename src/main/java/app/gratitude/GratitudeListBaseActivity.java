/*
 * Injects the fields of GratitudeListActivity once per instance, before the base activity's
 * onCreate runs.
 */
package app.gratitude;

import android.os.Bundle;

import app.base.BaseContentActivity;

import com.solrito.lawofattraction.ui.gratitude.GratitudeListActivity;

public abstract class GratitudeListBaseActivity extends BaseContentActivity {
    public boolean injected = false;

    @Override // app.base.BaseContentActivity
    public void inject() {
        if (!this.injected) {
            // The flag makes further inject calls no-ops; the cast means only
            // GratitudeListActivity may extend this class.
            this.injected = true;
            ((GratitudeListEntryPoint) generatedComponent()).inject((GratitudeListActivity) this);
        }
    }

    public GratitudeListBaseActivity(int i) {
        super(i);
    }

    @Override // app.base.BaseContentActivity
    public void onCreate(Bundle bundle) {
        // Injection comes first so that injected fields are already set when the base class's
        // onCreate runs.
        inject();
        super.onCreate(bundle);
    }
}
