/*
 * Keeps the state used to add new rows to one folder and writes each row through the injected
 * database's row DAO. A caller sets folder, and sets rowPosition and pinnedCount to the folder's
 * current totals, before calling affirmation. Each call inserts one row and then advances those
 * counters, so a run of adds keeps its order.
 */
package com.solrito.lawofattraction.ui.ixteTix.home;

import androidx.lifecycle.ViewModel;

import app.database.RowModelDaoImpl;
import app.media.AdManager;
import app.media.AppPreferences;

import com.solrito.lawofattraction.db.IxteTixDB;
import com.solrito.lawofattraction.model.FolderModel;
import com.solrito.lawofattraction.model.RowModel;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderHomeViewModel extends ViewModel {

    public int rowPosition;
    public int pinnedCount;
    public FolderModel folder;
    public long folderId;
    public final AppPreferences mySetting;
    public final AdManager myUtils;
    public final IxteTixDB ixteTixDB;

    @Inject
    public ReminderHomeViewModel(AppPreferences mySetting, AdManager myUtils, IxteTixDB ixteTixDB) {
        super();
        // Null dependencies are rejected here before any field is assigned.
        Intrinsics.checkNotNullParameter(mySetting, "mySetting");
        Intrinsics.checkNotNullParameter(myUtils, "myUtils");
        Intrinsics.checkNotNullParameter(ixteTixDB, "ixteTixDB");
        this.mySetting = mySetting;
        this.myUtils = myUtils;
        this.ixteTixDB = ixteTixDB;
    }

    /**
     * The new row goes last. Its position is rowPosition. Its pinned position is pinnedCount, or -1
     * when it is not pinned. For example, with 3 rows of which 1 is pinned, a pinned add gets
     * position 3 and pinned position 1, and the counts become 4 and 2.
     */
    public final void affirmation(String aff, boolean pinned) {
        Intrinsics.checkNotNullParameter(aff, "aff");
        // Each row gets a fresh random id from AdManager.
        String id = this.myUtils.randomId();
        FolderModel folderModel = this.folder;
        // New rows start with an empty note and voice, and with both trailing flags false.
        String note = "";
        String voice = "";
        String folderId;
        if (folderModel != null) {
            folderId = folderModel.getId();
            int position = this.rowPosition;
            int pinnedPosition = pinned ? this.pinnedCount : -1;
            boolean currentLevel = false;
            boolean learning = false;
            RowModel model = new RowModel(id, aff, voice, note, pinned, folderId, position, pinnedPosition, currentLevel, learning);
            ((RowModelDaoImpl)this.ixteTixDB.rowDao()).insert(model);
            // The counters move only after insert returns, so an insert that throws leaves them
            // unchanged.
            ++this.rowPosition;
            if (pinned) {
                ++this.pinnedCount;
            }
        } else {
            // Without a folder nothing is inserted and neither counter changes.
            Intrinsics.throwUninitializedPropertyAccessException("folder");
            throw null;
        }
    }
}
