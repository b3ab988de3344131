/*
 * A shared, stateless listener for the No button. It ignores the click, so the dialog just closes.
 */
package com.solrito.lawofattraction.ui.pridatro;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
   public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

   public final void onClick(DialogInterface dialog, int which) {
   }
}
