/*
 * Answers one button of an image-source dialog: mode 0 reports CAMERA and mode 1 reports GALLERY
 * to the picker's ResultListener, then the dialog is dismissed. The result is delivered before the
 * dismiss.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.listener.ResultListener;

public final class ImageSourceClickListener implements View.OnClickListener {
    public final Object dialog;
    public final Object picker;
    public final int mode;

    public ImageSourceClickListener(int mode, Object picker, Object dialog) {
        this.mode = mode;
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                ((ResultListener<ImageProvider>) this.picker).onResult(ImageProvider.GALLERY);
                ((AlertDialog) this.dialog).dismiss();
                return;
            }
            // Any other mode throws a NullPointerException, so no result is sent and the dialog
            // stays open.
            throw null;
        }
        ((ResultListener<ImageProvider>) this.picker).onResult(ImageProvider.CAMERA);
        ((AlertDialog) this.dialog).dismiss();
    }
}
