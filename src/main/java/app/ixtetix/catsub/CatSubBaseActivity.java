/*
 * Base for the sub-category screen that injects its dependencies once, through CatSubComponent,
 * before the inherited onCreate runs.
 */
package app.ixtetix.catsub;

import android.os.Bundle;

import app.base.BaseContentActivity;

import com.solrito.lawofattraction.ui.ixteTix.more.sub.CatSubActivity;

public abstract class CatSubBaseActivity extends BaseContentActivity {
    public boolean injected = false;

    public CatSubBaseActivity(int layoutId) {
        super(layoutId);
    }

    @Override
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CatSubComponent) generatedComponent()).inject((CatSubActivity) this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected fields are set before base-class setup
        // runs; the injected flag stops a second call from injecting again.
        inject();
        super.onCreate(savedInstanceState);
    }
}
