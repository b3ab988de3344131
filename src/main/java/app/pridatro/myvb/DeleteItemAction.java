/*
 * Runs when the delete dialog's yes button is pressed. It first removes the item from the database
 * through the DAO's deletion adapter inside a transaction, then deletes the item's image file
 * under the app data directory at pridatro/<title>. The DAO is cast to its implementation to reach
 * its database and adapter.
 */
package app.pridatro.myvb;

import android.content.DialogInterface;

import app.database.PridaTroDao;
import app.database.PridaTroDaoImpl;

import com.solrito.lawofattraction.model.PridaTroItem;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteItemAction extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
	public final DeleteDialogBuilder dialogBuilder;

	public DeleteItemAction(DeleteDialogBuilder dialogBuilder) {
		super(1);
		this.dialogBuilder = dialogBuilder;
	}

	@Override
	public Unit invoke(DialogInterface dialogInterface) {
		PridaTroDao dao = dialogBuilder.viewModel.pridaTroDB.getPridaTroDao();
		PridaTroItem item = dialogBuilder.item;
		PridaTroDaoImpl daoImpl = (PridaTroDaoImpl) dao;
		// Deletes the item inside a database transaction.
		daoImpl.database.assertNotSuspendingTransaction();
		daoImpl.database.beginTransaction();
		try {
			daoImpl.pridaTroDeletionAdapter.handle(item);
			daoImpl.database.setTransactionSuccessful();
		} finally {
			// endTransaction in finally always ends the transaction; if handle throws,
			// setTransactionSuccessful is never reached and the deletion rolls back.
			daoImpl.database.endTransaction();
		}
		// Runs only after the transaction returns normally; a missing file only makes delete
		// return false.
		new File(dialogBuilder.viewModel.getActivity().getApplicationInfo().dataDir + "/pridatro/" + dialogBuilder.item.getTitle()).delete();
		return Unit.INSTANCE;
	}
}
