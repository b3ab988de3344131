package unnamed;

import android.view.View;

import l.b.c.k_2;

/**
 * Mode 0 passes CAMERA and mode 1 passes GALLERY to the picker, and both then dismiss the dialog.
 * Any other mode throws NullPointerException.
 */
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
                ((c.b.a.a.d.a) this.picker).a(c.b.a.a.c.a.GALLERY);
                ((k_2) this.dialog).dismiss();
                return;
            }
            throw null;
        }
        ((c.b.a.a.d.a) this.picker).a(c.b.a.a.c.a.CAMERA);
        ((k_2) this.dialog).dismiss();
    }
}
