/*
 * Routes clicks from the affirmation dialog's four controls through one listener class.
 * AffirmationDialogFragment.onViewCreated gives each control an index that picks the action.
 * Indices 0 to 2 hand the clicked view's tag and context to the fragment's activity-scoped view
 * model, and index 3 closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.solrito.lawofattraction.ui.home.DashBoardViewModel;

// Handles the affirmation dialog's buttons, selected by index; the first three navigate by the button's tag.
public final class AffirmationDialogClickListener implements View.OnClickListener {

  /**
   * Fixed at construction as 0 text button, 1 audio button, 2 my-record button and 3 close icon,
   * matching the wiring in the fragment.
   */
  public final int index;

  /**
   * Always an AffirmationDialogFragment; it is typed Object, so each case casts it.
   */
  public final Object owner;

  public AffirmationDialogClickListener(int index, Object owner) {
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final void onClick(View it) {
    switch (index) {
      case 0: {
        DashBoardViewModel dashBoardViewModel = ((AffirmationDialogFragment) owner).dashBoardViewModel;
        // The view model is only set in onActivityCreated and stays null if no activity was
        // attached, in which case the click does nothing.
        if (dashBoardViewModel != null) {
          // The button must carry a tag, or getTag() returns null and toString throws.
          String nav = it.getTag().toString();
          Context context = it.getContext();
          dashBoardViewModel.navigateToAffirmation(nav, context);
        }
        break;
      }
      case 1: {
        DashBoardViewModel dashBoardViewModel = ((AffirmationDialogFragment) owner).dashBoardViewModel;
        if (dashBoardViewModel != null) {
          String nav = it.getTag().toString();
          Context context = it.getContext();
          dashBoardViewModel.navigateToAffirmation(nav, context);
        }
        break;
      }
      case 2: {
        DashBoardViewModel dashBoardViewModel = ((AffirmationDialogFragment) owner).dashBoardViewModel;
        if (dashBoardViewModel != null) {
          String nav = it.getTag().toString();
          Context context = it.getContext();
          dashBoardViewModel.navigateToAffirmation(nav, context);
        }
        break;
      }
      case 3: {
        ((AffirmationDialogFragment) owner).dismiss();
        break;
      }
      default:
        throw null;
    }
  }
}
