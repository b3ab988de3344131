/*
 * Deletes a downloaded gartato item when the delete dialog's yes button is pressed. It first
 * removes the item's database row in a transaction, then removes its file from the app's downloads
 * folder.
 */
package gartato.download;

import android.content.DialogInterface;

import app.database.GartatoDao;
import app.database.GartatoDaoImpl;

import com.solrito.lawofattraction.model.GartatoItem;
import com.solrito.lawofattraction.ui.gartato.dowload.DownloadListViewModel;

import java.io.File;

import s.p.a.l_2;
import s.p.b.j_2;
import s.p.b.k_2;
import kotlin.Unit;

public final class DeleteGartatoAction extends k_2 implements l_2<DialogInterface, Unit> {
    public final DeleteDialogBuilder dialogBuilder;

    @Override
    public Unit invoke(DialogInterface o) {
        j_2.e(o, "it");
        DownloadListViewModel viewModel = this.dialogBuilder.viewModel;
        GartatoDao dao = viewModel.db.getGartatoDao();
        GartatoItem item = this.dialogBuilder.item;
        // The DAO is cast to its implementation so its deletion adapter can be called directly
        // inside the transaction.
        GartatoDaoImpl daoImpl = (GartatoDaoImpl) dao;
        // deletes the entry inside a database transaction
        daoImpl.__db.assertNotSuspendingTransaction();
        daoImpl.__db.beginTransaction();
        try {
            daoImpl.__deletionAdapterOfGartatoItem.handle(item);
            daoImpl.__db.setTransactionSuccessful();
        } finally {
            // endTransaction runs even if the delete throws; without setTransactionSuccessful it
            // rolls the row back.
            daoImpl.__db.endTransaction();
        }
        // For example, a dataDir of /data/data/app and filename abc give
        // /data/data/app/downloads/abc.
        File file = new File(this.dialogBuilder.context.getApplicationInfo().dataDir + "/downloads/" + this.dialogBuilder.item.getFilename());
        // A missing file is skipped, so an item whose file is already gone still loses its row
        // without error.
        if(file.exists()){
            file.delete();
        }
        return Unit.INSTANCE;
    }

    public DeleteGartatoAction(DeleteDialogBuilder dialogBuilder) {
        super(1);
        this.dialogBuilder = dialogBuilder;
    }
}
