// Stand-in for Anko (org.jetbrains.anko.AndroidAlertBuilder): AlertBuilder over android.app.AlertDialog.Builder.
package org.jetbrains.anko;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AndroidAlertBuilder implements AlertBuilder<AlertDialog> {
    private final Context ctx;
    private final AlertDialog.Builder builder;

    public AndroidAlertBuilder(Context ctx) {
        this.ctx = ctx;
        this.builder = new AlertDialog.Builder(ctx);
    }

    @Override
    public Context getCtx() {
        return ctx;
    }

    @Override
    public void setTitle(CharSequence title) {
        builder.setTitle(title);
    }

    @Override
    public void setMessage(CharSequence message) {
        builder.setMessage(message);
    }

    @Override
    public void setIcon(Drawable icon) {
        builder.setIcon(icon);
    }

    @Override
    public void positiveButton(String buttonText, final Function1<? super DialogInterface, Unit> onClicked) {
        builder.setPositiveButton(buttonText, (dialog, which) -> onClicked.invoke(dialog));
    }

    @Override
    public void positiveButton(int buttonTextResource, final Function1<? super DialogInterface, Unit> onClicked) {
        builder.setPositiveButton(buttonTextResource, (dialog, which) -> onClicked.invoke(dialog));
    }

    @Override
    public void negativeButton(String buttonText, final Function1<? super DialogInterface, Unit> onClicked) {
        builder.setNegativeButton(buttonText, (dialog, which) -> onClicked.invoke(dialog));
    }

    @Override
    public void negativeButton(int buttonTextResource, final Function1<? super DialogInterface, Unit> onClicked) {
        builder.setNegativeButton(buttonTextResource, (dialog, which) -> onClicked.invoke(dialog));
    }

    @Override
    public AlertDialog build() {
        return builder.create();
    }

    @Override
    public AlertDialog show() {
        return builder.show();
    }
}
