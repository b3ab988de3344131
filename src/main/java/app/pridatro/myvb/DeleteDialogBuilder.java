/*
 * Fills a yes/no alert whose yes button runs a DeleteItemAction and whose no button runs the
 * shared no-op listener. The action keeps a reference to this builder and reads the view model and
 * item from it only when pressed.
 */
package app.pridatro.myvb;

import android.content.DialogInterface;

import com.solrito.lawofattraction.model.PridaTroItem;
import com.solrito.lawofattraction.ui.pridatro.myvb.MyVBViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AlertBuilder;

public final class DeleteDialogBuilder extends Lambda<Unit> implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
	public final PridaTroItem item;
	public final MyVBViewModel viewModel;

	public DeleteDialogBuilder(MyVBViewModel myVBViewModel, PridaTroItem pridaTroItem) {
		super(1);
		this.viewModel = myVBViewModel;
		this.item = pridaTroItem;
	}

	@Override
	public Unit invoke(AlertBuilder<? extends DialogInterface> builder) {
		builder.positiveButton(android.R.string.yes, new DeleteItemAction(this));
		builder.negativeButton(android.R.string.no, NoOpDialogListener.INSTANCE);
		return Unit.INSTANCE;
	}
}
