/*
 * Deletes a row once yes is pressed. It removes the row's recorded .mp3 if the row has a voice
 * name, then deletes the RowModel inside a database transaction. Last, it drops the row from the
 * adapter's list and notifies the RecyclerView. All of its state comes from the owning
 * DeleteDialogBlock and its DeleteClickListener.
 */
package app.ixtetix.folder.list;

import android.content.Context;
import android.content.DialogInterface;

import app.database.AffDao;
import app.database.RowModelDaoImpl;

import com.solrito.lawofattraction.model.RowModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteConfirmListener extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
  public final DeleteClickListener.DeleteDialogBlock owner;

  @Override
  public Unit invoke(DialogInterface dialog) {
    // Remove the recorded voice file that belongs to the row
    if(!"".equals(this.owner.listener.model.getVoiceUrl())) {
      Context context = this.owner.context;
      // A voice name such as abc resolves to dataDir/recorder/abc.mp3 inside the app's private
      // data directory.
      String path = context.getApplicationInfo().dataDir + "/recorder/" + this.owner.listener.model.getVoiceUrl() + ".mp3";
      File file = new File(path);
      if(file.exists()) {
        file.delete();
      }
    }

    AffDao dao = this.owner.listener.adapter.database.rowDao();
    RowModel model = this.owner.listener.model;
    RowModelDaoImpl daoImpl = (RowModelDaoImpl) dao;
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached, so
    // an exception from handle leaves the row in the database and skips the list update below.
    daoImpl.database.assertNotSuspendingTransaction();
    daoImpl.database.beginTransaction();

    try {
      daoImpl.rowDeletionAdapter.handle(model);
      daoImpl.database.setTransactionSuccessful();
    } finally {
      daoImpl.database.endTransaction();
    }

    // Positions bound earlier shift as rows are removed, so find the row again
    int index = this.owner.listener.adapter.rows.indexOf(model);
    if (index >= 0) {
      this.owner.listener.adapter.rows.remove(index);
      this.owner.listener.adapter.notifyItemRemoved(index);
    }
    return Unit.INSTANCE;
  }

  public DeleteConfirmListener(DeleteClickListener.DeleteDialogBlock owner) {
    super(1);
    this.owner = owner;
  }
}
