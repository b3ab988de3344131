package app.obrezo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.karumi.dexter.R;
import com.solrito.lawofattraction.model.MagicItem;

/**
 * Asks for confirmation, then deletes the item from the database and removes its row from the
 * list.
 */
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
                MagicItemDao dao = adapter.viewModel.database.magicItemDao();
                // Assumes the DAO is this implementation. Any other type throws
                // ClassCastException.
                MagicItemDaoImpl daoImpl = (MagicItemDaoImpl) dao;
                // Same call order as MagicItemDaoImpl.insert, with the delete in between.
                daoImpl.database.b();
                daoImpl.database.c();
                try {
                    daoImpl.deletionAdapter.e(item);
                    daoImpl.database.l();
                } finally {
                    // Runs even when the delete throws.
                    daoImpl.database.g();
                }
                // Reached only if the database call returned, so the list stays unchanged on
                // failure.
                adapter.items.remove(position);
                adapter.notifyItemRemoved(position);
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
