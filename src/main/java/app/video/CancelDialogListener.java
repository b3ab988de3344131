/*
 * Shared stateless handler that only dismisses its dialog; the video delete prompt uses it as its
 * cancel action.
 */
package app.video;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CancelDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
    }
}
