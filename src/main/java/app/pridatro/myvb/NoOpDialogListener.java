/*
 * A dialog button callback that does nothing and returns Unit. Having no state, one shared
 * INSTANCE serves as the no button in DeleteDialogBuilder.
 */
package app.pridatro.myvb;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpDialogListener extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
	public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

	public NoOpDialogListener() {
		super(1);
	}

	@Override
	public Unit invoke(DialogInterface dialogInterface) {
		return Unit.INSTANCE;
	}
}
