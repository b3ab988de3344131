/*
 * Reports the error sheet's choice: index 0, the retry button, sends RETRY, and index 1, cancel,
 * sends CANCEL.
 */
package app.error;

import android.view.View;

// Handles both buttons of the error dialog, selected by index.
public final class ErrorDialogClickListener implements View.OnClickListener {

  public final int index;

  public final Object owner;

  public ErrorDialogClickListener(int index, Object owner) {
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final void onClick(View it) {
    switch (index) {
      case 0: {
        ((ErrorDialogFragment) owner).handle.invoke(ErrorAction.RETRY);
        ((ErrorDialogFragment) owner).dismiss();
        break;
      }
      case 1: {
        ((ErrorDialogFragment) owner).handle.invoke(ErrorAction.CANCEL);
        ((ErrorDialogFragment) owner).dismiss();
        break;
      }
      default:
        throw null;
    }
  }
}
