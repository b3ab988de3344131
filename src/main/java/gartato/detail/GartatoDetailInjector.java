package gartato.detail;

import com.solrito.lawofattraction.ui.gartato.detail.GartatoDetailActivity;

/**
 * Fills the dependencies of a GartatoDetailActivity; called once from
 * GartatoDetailActivityBase.inject().
 */
public interface GartatoDetailInjector {
    void injectActivity(GartatoDetailActivity gartatoDetailActivity);
}
