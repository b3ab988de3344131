/*
 * Routes the exit dialog's two buttons: index 0, the exit button, runs the fragment's onExit
 * callback, index 1, cancel, dismisses, and any other index throws a NullPointerException.
 */
package app.dialog;

import android.view.View;

// Handles the exit dialog's buttons, selected by index.
public final class ExitDialogClickListener implements View.OnClickListener {

  public final int index;

  public final Object owner;

  public ExitDialogClickListener(int index, Object owner) {
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final void onClick(View it) {
    switch (index) {
      case 0: {
        ((ExitDialogFragment) owner).onExit.invoke();
        break;
      }
      case 1: {
        ((ExitDialogFragment) owner).dismiss();
        break;
      }
      default:
        throw null;
    }
  }
}
