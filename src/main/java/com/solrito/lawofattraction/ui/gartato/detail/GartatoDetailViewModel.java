/*
 * Holds the item shown on the detail screen and saves that item to the saved database when told a
 * download has finished. The activity assigns item, registers this object as the downloader's
 * finish listener, and uses db for its own lookups. onDownloadFinished shows a success toast and
 * then inserts item through the DAO's insertion adapter.
 */
package com.solrito.lawofattraction.ui.gartato.detail;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.database.GartatoDaoImpl;
import app.media.DownloadFinishListener;
import app.media.FileDownloader;

import com.solrito.lawofattraction.db.GartatoSavedDB;
import com.solrito.lawofattraction.model.GartatoItem;

import javax.inject.Inject;
import es.dmoralesm.toasty.Toasty;


public final class GartatoDetailViewModel extends ViewModel
        implements DownloadFinishListener{


    public final FileDownloader downloader;
    public final GartatoSavedDB db;
    public GartatoItem item;

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onDownloadFinished(Context context) {
        Toasty.success(context, "Download finised").show();
        GartatoDaoImpl dao = (GartatoDaoImpl) db.getGartatoDao();
        // store the downloaded item inside a transaction
        dao.__db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
        // block rolls the insert back.
        dao.__db.beginTransaction();
        try {
            dao.__insertionAdapterOfGartatoItem.insert(item);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
    }

    @Inject
    public GartatoDetailViewModel(GartatoSavedDB gartatoSavedDB, FileDownloader myDownloader) {
        this.db = gartatoSavedDB;
        this.downloader = myDownloader;

    }

}
