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

/**
 * "Yes" action of the delete dialog. It removes the item's database row first, then its downloaded
 * file.
 */
public final class DeleteGartatoAction extends k_2 implements l_2<DialogInterface, s.l_2> {
    public final DeleteDialogBuilder dialogBuilder;

    @Override
    public Object invoke(Object o) {
        j_2.e((DialogInterface) o, "it");
        DownloadListViewModel viewModel = this.dialogBuilder.viewModel;
        GartatoDao dao = viewModel.db.gartatoDao();
        GartatoItem item = this.dialogBuilder.item;
        GartatoDaoImpl daoImpl = (GartatoDaoImpl) dao;
        // deletes the entry inside a database transaction
        daoImpl.database.b();
        daoImpl.database.c();
        try {
            daoImpl.deletionAdapter.e(item);
            daoImpl.database.l();
        } finally {
            // The call in finally runs even when the delete throws.
            daoImpl.database.g();
        }
        // The path is the app data directory plus /downloads/ plus the filename; for filename "x"
        // it is "<dataDir>/downloads/x".
        File file = new File(this.dialogBuilder.context.getApplicationInfo().dataDir + "/downloads/" + this.dialogBuilder.item.getFilename());
        // A missing file is not an error. Because the row is already gone by now, a failed file
        // delete leaves the file with no row.
        if(file.exists()){
            file.delete();
        }
        return s.l_2.a;
    }

    public DeleteGartatoAction(DeleteDialogBuilder dialogBuilder) {
        super(1);
        this.dialogBuilder = dialogBuilder;
    }
}
