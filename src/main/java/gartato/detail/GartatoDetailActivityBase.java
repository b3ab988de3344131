/*
 * Base for the gartato detail screen that runs dependency injection before the activity's normal
 * creation. onCreate calls inject() first, and the injected flag keeps injection to one run per
 * instance.
 */
package gartato.detail;

import android.os.Bundle;

import app.base.BaseContentActivity;

import com.solrito.lawofattraction.ui.gartato.detail.GartatoDetailActivity;

public abstract class GartatoDetailActivityBase extends BaseContentActivity {
    public boolean injected = false;

    public GartatoDetailActivityBase(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void inject() {
        // The casts assume the component implements GartatoDetailInjector and this is a
        // GartatoDetailActivity; otherwise a ClassCastException is thrown.
        if(!this.injected) {
            this.injected = true;
            ((GartatoDetailInjector)this.generatedComponent()).injectActivity((GartatoDetailActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.inject();
        super.onCreate(savedInstanceState);
    }
}
