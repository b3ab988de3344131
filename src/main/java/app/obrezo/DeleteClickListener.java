/*
 * Asks for confirmation in a dialog, and on OK deletes the bound item from the database inside a
 * transaction and then drops it from the adapter's list. The delete uses the DAO's own transaction
 * and deletion adapter directly, in the same call order as the DAO's writes.
 */
package app.obrezo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.karumi.dexter.R;
import com.solrito.lawofattraction.model.MagicItem;

public final class DeleteClickListener implements View.OnClickListener {
    public final View itemView;
    public final MagicAdapter adapter;
    public final MagicItem item;
    public final int position;

    @Override
    public final void onClick(View v) {
        (new AlertDialog.Builder(itemView.getContext())).setIcon(com.solrito.lawofattraction.R.drawable.blank).setTitle(R.string.app_name).setMessage("Are you sure delete this item?").setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                MagicItemDao dao = adapter.viewModel.magicDatabase.getMagicItemDao();
                // This cast throws ClassCastException if the database returns any other
                // MagicItemDao implementation.
                MagicItemDaoImpl daoImpl = (MagicItemDaoImpl) dao;
                daoImpl.database.assertNotSuspendingTransaction();
                daoImpl.database.beginTransaction();
                try {
                    daoImpl.deletionAdapter.handle(item);
                    daoImpl.database.setTransactionSuccessful();
                } finally {
                    // Runs even if the delete throws; if setTransactionSuccessful was not reached,
                    // the delete is rolled back.
                    daoImpl.database.endTransaction();
                }
                // Reached only if the database call returned, so the list stays unchanged on
                // failure. Rows may have shifted since binding, so the item is looked up again.
                int index = adapter.items.indexOf(item);
                // indexOf gives -1 when the item is already gone, for example after a second
                // confirmation for the same row, so nothing is removed twice.
                if (index >= 0) {
                    adapter.items.remove(index);
                    adapter.notifyItemRemoved(index);
                }
            }
        }).setNegativeButton("Cancel", null).create().show();
    }

    public DeleteClickListener(View itemView, MagicAdapter adapter, MagicItem item, int position) {
        this.itemView = itemView;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
