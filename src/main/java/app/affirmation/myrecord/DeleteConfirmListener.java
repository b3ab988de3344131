/*
 * Runs when the delete dialog's positive button is pressed: it removes the chosen record from the
 * database, then deletes the recording file at the builder's path. The item, path and database all
 * come through the DeleteDialogBuilder that created it.
 */
package app.affirmation.myrecord;

import android.content.DialogInterface;

import app.database.RecorderDao;
import app.database.RecorderDaoImpl;

import com.solrito.lawofattraction.model.RecorderItem;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteConfirmListener extends Lambda implements Function1 {
   public final DeleteDialogBuilder dialog;

   /**
    * This is the generic Function1 entry point; it casts the argument to DialogInterface, so any
    * other type fails with ClassCastException.
    */
   public Object invoke(Object o) {
      return this.invoke((DialogInterface)o);
   }

   public final Unit invoke(DialogInterface it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      RecorderDao dao = this.dialog.viewModel.recorderDatabase.recorderDao();
      RecorderItem item = this.dialog.item;
      // The cast requires recorderDao() to return a RecorderDaoImpl, whose database and deletion
      // adapter are then used directly.
      RecorderDaoImpl daoImpl = (RecorderDaoImpl)dao;
      // removes the record inside a database transaction, then deletes its file
      daoImpl.__db.assertNotSuspendingTransaction();
      daoImpl.__db.beginTransaction();

      try {
         daoImpl.__deletionAdapterOfRecorderItem.handle(item);
         daoImpl.__db.setTransactionSuccessful();
      } finally {
         // endTransaction runs even when handle throws, so the transaction is always closed; the
         // exception then leaves the method before the file delete, and the file remains.
         daoImpl.__db.endTransaction();
      }

      (new File(this.dialog.path)).delete();
      return Unit.INSTANCE;
   }

   public DeleteConfirmListener(DeleteDialogBuilder dialog) {
      super(1);
      this.dialog = dialog;
   }
}
