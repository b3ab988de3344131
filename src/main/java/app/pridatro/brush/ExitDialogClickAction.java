/*
 * One-argument dialog callback that leaves the editor screen. It shows an interstitial ad through
 * the activity's AdManager, sets the slide transition and finishes the activity.
 */
package app.pridatro.brush;

import android.content.DialogInterface;

import app.media.AdManager;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.pridatro.PridaTroActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExitDialogClickAction extends Lambda<Unit> implements Function1<DialogInterface, Unit> {

  public final PridaTroActivity activity;

  public ExitDialogClickAction(PridaTroActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Unit invoke(DialogInterface dialogInterface) {
    // The dialog is only null-checked and is otherwise unused.
    Intrinsics.checkNotNullParameter(dialogInterface, "it");

    AdManager myUtils = activity.myUtils;
    // An unset myUtils throws before the ad, the transition or the finish takes place.
    if (myUtils == null) {
      Intrinsics.throwUninitializedPropertyAccessException("myUtils");
      throw null;
    }

    myUtils.showInterstitialAd();
    activity.overridePendingTransition(R.anim.slide_in_right,
        R.anim.slide_out_left);
    activity.finish();
    return Unit.INSTANCE;
  }
}
