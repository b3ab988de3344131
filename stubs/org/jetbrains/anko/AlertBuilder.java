// Stand-in for Anko (org.jetbrains.anko.AlertBuilder): the dialog builder the app's alert blocks fill in.
package org.jetbrains.anko;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Anko's AlertBuilder also has neutral buttons, item lists and custom views, which this stub
 * lacks.
 */
public interface AlertBuilder<D extends DialogInterface> {
    Context getCtx();

    void setTitle(CharSequence title);

    void setMessage(CharSequence message);

    void setIcon(Drawable icon);

    void positiveButton(String buttonText, Function1<? super DialogInterface, Unit> onClicked);

    void positiveButton(int buttonTextResource, Function1<? super DialogInterface, Unit> onClicked);

    void negativeButton(String buttonText, Function1<? super DialogInterface, Unit> onClicked);

    void negativeButton(int buttonTextResource, Function1<? super DialogInterface, Unit> onClicked);

    D build();

    D show();
}
