/*
 * Declares the single injection entry point that fills the injected members of an
 * AffMoreDetailActivity.
 */
package c.a.a.a.f.affmore;

import com.solrito.lawofattraction.ui.ixteTix.more.detail.AffMoreDetailActivity;

public interface AffMoreDetailComponent {
   void inject(AffMoreDetailActivity activity);
}
