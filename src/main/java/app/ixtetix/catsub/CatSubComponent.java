/*
 * Injection entry point for CatSubActivity, called once from CatSubBaseActivity.inject.
 */
package app.ixtetix.catsub;

import com.solrito.lawofattraction.ui.ixteTix.more.sub.CatSubActivity;

public interface CatSubComponent {

    void inject(CatSubActivity activity);
}
