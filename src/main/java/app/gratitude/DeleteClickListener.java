/*
 * Handles a row's delete button. It asks for confirmation in an AlertDialog. On OK, it deletes the
 * item from the database inside a transaction, then removes it from the adapter's list and
 * notifies the adapter. Cancel closes the dialog without changes.
 */
package app.gratitude;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.karumi.dexter.R;
import com.solrito.lawofattraction.model.GratitudeItem;

public final class DeleteClickListener implements View.OnClickListener {

  public final View itemView;
  public final GratitudeAdapter adapter;
  public final GratitudeItem item;
  public final int position;

  public DeleteClickListener(View itemView, GratitudeAdapter
      adapter,
          GratitudeItem item, int position) {

    this.itemView = itemView;
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    (new AlertDialog.Builder(this.itemView.getContext())).setIcon(com.solrito.lawofattraction.R.drawable.blank).setTitle(R.string.app_name).setMessage((CharSequence) "Are you sure delete this item?").setPositiveButton((CharSequence) "OK", (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
      @Override
      public final void onClick(DialogInterface dialog, int which) {
        // The cast assumes getItemDao returns a GratitudeDaoImpl. The delete matches on the item's
        // id. endTransaction in finally always closes the transaction, and when the delete throws,
        // setTransactionSuccessful is skipped and the delete does not persist.
        GratitudeDao itemDao = DeleteClickListener.this.adapter.database.getItemDao();
        GratitudeDaoImpl dao = (GratitudeDaoImpl) itemDao;
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
          dao.deleteAdapter.handle(DeleteClickListener.this.item);
          dao.database.setTransactionSuccessful();
        } finally {
          dao.database.endTransaction();
        }
        // Rows may have shifted since binding, so look up the item's current index
        int index = DeleteClickListener.this.adapter.items.indexOf(DeleteClickListener.this.item);
        // If the item is no longer in the list, indexOf gives -1 and the list and screen are left
        // unchanged.
        if (index >= 0) {
          DeleteClickListener.this.adapter.items.remove(index);
          DeleteClickListener.this.adapter.notifyItemRemoved(index);
        }
      }
    })).setNegativeButton((CharSequence) "Cancel", null).create().show();
  }
}
