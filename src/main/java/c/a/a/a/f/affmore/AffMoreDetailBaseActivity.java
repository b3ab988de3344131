/*
 * Base activity that injects AffMoreDetailActivity through AffMoreDetailComponent before the base
 * content activity's onCreate runs, so injected members are already set while the screen is being
 * created.
 */
package c.a.a.a.f.affmore;

import android.os.Bundle;

import com.solrito.lawofattraction.ui.ixteTix.more.detail.AffMoreDetailActivity;

import app.base.BaseContentActivity;

public abstract class AffMoreDetailBaseActivity extends BaseContentActivity {
   public boolean injected = false;

   public AffMoreDetailBaseActivity(int layoutId) {
      super(layoutId);
   }

   @Override
   public void inject() {
      // The flag makes inject run only once. The cast below means only an AffMoreDetailActivity
      // can use this base class without a ClassCastException.
      if (!this.injected) {
         this.injected = true;
         ((AffMoreDetailComponent)this.generatedComponent()).inject((AffMoreDetailActivity)this);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Injection comes before super.onCreate, so the members are ready if the base class uses
      // them during creation.
      this.inject();
      super.onCreate(savedInstanceState);
   }
}
