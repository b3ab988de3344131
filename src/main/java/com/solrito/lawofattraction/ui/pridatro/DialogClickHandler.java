/*
 * Handles the buttons of the back-press dialog for PridaTroActivity. Quit leaves through the
 * activity's normal back navigation, then sets the slide animation and shows the interstitial ad.
 * Save asks the view model to store the board.
 */
package com.solrito.lawofattraction.ui.pridatro;

import android.content.DialogInterface;

import app.media.AdManager;

import com.solrito.lawofattraction.R;

import s.p.b.j_2;

/**
 * Handles the back-dialog buttons: action 0 quits and 1 saves. Target must be a
 * PridaTroActivity.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
   public final int action;
   public final Object target;

   public final void onClick(DialogInterface dialog, int which) {
      switch(this.action) {
      case 0:
         // Goes through the static bridge to the superclass back handling. Calling onBackPressed
         // here would reopen this same dialog.
         PridaTroActivity.quitActivity((PridaTroActivity)this.target);
         ((PridaTroActivity)this.target).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         AdManager adManager = ((PridaTroActivity)this.target).myUtils;
         if (adManager != null) {
            adManager.showInterstitialAd();
            break;
         }

         // myUtils is injected; if it is still unset when Quit is chosen, this throws after the
         // activity has already begun finishing.
         j_2.j("myUtils");
         throw null;
      case 1:
         PridaTroActivity activity = (PridaTroActivity)this.target;
         int defaultIndex = PridaTroActivity.DEFAULT_INDEX;
         activity.getViewModel().savePridaTro();
         break;
      default:
         throw null;
      }

   }

   public DialogClickHandler(int action, Object target) {
      this.action = action;
      this.target = target;
   }
}
