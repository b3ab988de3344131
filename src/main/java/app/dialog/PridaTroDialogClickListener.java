/*
 * Routes the vision board dialog's two buttons and its close icon;
 * PridaTroDialogFragment.onViewCreated fixes which index each control gets.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.solrito.lawofattraction.ui.pridatro.PridaTroActivity;
import com.solrito.lawofattraction.ui.pridatro.myvb.MyVBActivity;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

// Handles the vision board dialog's buttons, selected by index.
public final class PridaTroDialogClickListener implements View.OnClickListener {

  /**
   * 0 is the create button, 1 the my-boards button and 2 the close icon.
   */
  public final int index;

  public final Object owner;

  public PridaTroDialogClickListener(int index, Object owner) {
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final void onClick(View it) {
    // Index 0 opens PridaTroActivity and index 1 opens MyVBActivity, neither dismissing the
    // dialog; index 2 dismisses. Other indices throw a NullPointerException.
    switch (index) {
      case 0: {
        FragmentActivity activity = ((PridaTroDialogFragment) owner).getActivity();
        // getActivity returns null once the fragment is detached, and the click is then ignored.
        if (activity != null) {
          // Starts the activity with no extras, since the Pair array is empty.
          AnkoInternals.internalStartActivity(activity, PridaTroActivity.class, new Pair[0]);
        }
        break;
      }
      case 1: {
        FragmentActivity activity = ((PridaTroDialogFragment) owner).getActivity();
        if (activity != null) {
          AnkoInternals.internalStartActivity(activity, MyVBActivity.class, new Pair[0]);
        }
        break;
      }
      case 2: {
        ((PridaTroDialogFragment) owner).dismiss();
        break;
      }
      default:
        throw null;
    }
  }
}
