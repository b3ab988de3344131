/*
 * Dispatches clicks on the ObreZoActivity buttons by the type fixed at construction, checking 0, 1
 * and 2 in turn. Each branch casts activity only when the click arrives, so a wrong object fails
 * at click time rather than when the listener is built. The share branch reads the rendered
 * container from the view's drawing cache, and the two dialog branches show their fragments
 * through the activity's support fragment manager.
 */
package com.solrito.lawofattraction.ui.obrezo;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.media.AdManager;
import app.obrezo.EditMagicFragment;
import app.obrezo.MagicAddFragment;

import com.solrito.lawofattraction.R;

import s.p.b.j_2;

/**
 * Handles clicks for three buttons. type 0 opens the edit dialog, 1 the add dialog, and 2 shares a
 * snapshot. For every type, activity must be a ObreZoActivity.
 */
public final class ButtonClickListener implements View.OnClickListener {
  public final int type;
  public final Object activity;

  public ButtonClickListener(int type, Object activity) {
    this.type = type;
    this.activity = activity;
  }
  @Override
  public final void onClick(View view) {
    if (this.type!=0){
      if (this.type!=1){
        if (this.type!=2){
          // Any type other than 0, 1 or 2 ends here in a NullPointerException.
          throw null;
        }
        // Captures the container as a bitmap and shares it.
        RelativeLayout container = (RelativeLayout) ((ObreZoActivity) this.activity)._$_findCachedViewById(R.id.container);
        j_2.d(container, "container");
        // Caching is switched on before getDrawingCache so that call returns a bitmap of the
        // container; it stays enabled after the share.
        container.setDrawingCacheEnabled(true);
        RelativeLayout cachedContainer = (RelativeLayout) ((ObreZoActivity) this.activity)._$_findCachedViewById(R.id.container);
        j_2.d(cachedContainer, "container");
        Bitmap bitmap = cachedContainer.getDrawingCache();
        AdManager adManager = ((ObreZoActivity) this.activity).getMyUtils();
        j_2.d(bitmap, "bm");
        adManager.shareImage(bitmap, (ObreZoActivity) this.activity);
        return;
      }
      ObreZoActivity obreZoActivity = (ObreZoActivity) this.activity;
      int defaultValue = ObreZoActivity.DEFAULT_VALUE;
      MagicViewModel viewModel = obreZoActivity.getViewModel();
      (new MagicAddFragment(viewModel)).show(((ObreZoActivity) this.activity).getSupportFragmentManager(), "AddMagic");
      return;
    }
    ObreZoActivity obreZoActivity = (ObreZoActivity) this.activity;
    DialogFragment dialog = new EditMagicFragment(obreZoActivity);
    FragmentManager fragmentManager = ((ObreZoActivity) this.activity).getSupportFragmentManager();
    // Enter and exit animations of the transaction.
    FragmentTransaction transaction = fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_up, R.anim.slide_out_right);
    j_2.d(transaction, "supportFragmentManager.b…p,R.anim.slide_out_right)");
    // show with a transaction commits that transaction, so the slide animations apply; the tag is
    // empty.
    dialog.show(transaction, "");
  }

}
