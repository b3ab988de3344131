/*
 * Receives the bitmap a ScaledBitmapLoader has finished loading. It closes the progress dialog
 * shown during the load and adds the bitmap to the activity's photo editor.
 */
package com.solrito.lawofattraction.ui.pridatro;

import android.graphics.Bitmap;

import app.pridatro.brush.ScaledBitmapLoader;

import cn.pedant.SweetAlert.SweetAlertDialog;

import s.p.b.j_2;

public final class BitmapCallback implements ScaledBitmapLoader.OnBitmapReadyListener {
    public final SweetAlertDialog dialog;
    public final PridaTroActivity activity;

    public BitmapCallback(SweetAlertDialog dialog, PridaTroActivity activity){
        this.dialog = dialog;
        this.activity = activity;
    }
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        j_2.e(bitmap, "bitmap");
        dialog.dismiss();
        activity.getPhotoEditor().addImage(bitmap);
    }
}
