/*
 * Dialog button action that does nothing but check its argument; the delete dialog's no button
 * uses the shared INSTANCE, so choosing no leaves the picture and its file untouched.
 */
package app.garvovan.save;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpDialogListener extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    public NoOpDialogListener() {
        super(1);
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface) {
        Intrinsics.checkParameterIsNotNull(dialogInterface, "it");
        return Unit.INSTANCE;
    }
}
