package unnamed;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;

import app.database.RecorderDaoImpl;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.AffSubItem;
import com.solrito.lawofattraction.model.RecorderItem;
import com.solrito.lawofattraction.ui.affirmation.recorder.RecorderViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 closes the activity without saving, and mode 1 stores a recording entry first. Any other
 * mode throws NullPointerException.
 */
public final class RecorderSaveClickListener implements DialogInterface.OnClickListener {
    public final RecorderViewModel viewModel;
    public final int mode;

    public RecorderSaveClickListener(int mode, RecorderViewModel viewModel) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // A recording still running is stopped first, as the Stop button does.
        View stop = this.viewModel.getActivity()._$_findCachedViewById(R.id.btnStop);
        if (stop.isEnabled()) stop.performClick();
        if (mode != 0) {
            if (mode == 1) {
                RecorderItem recorderItem = new RecorderItem();
                AffSubItem affSubItem = this.viewModel.getActivity().item;
                // A missing sub-item throws here, before anything is written.
                Intrinsics.checkNotNull(affSubItem);
                recorderItem.setTitle(affSubItem.getTitle());
                // The hour field HH is 24-hour, and the pattern formats in the default locale.
                recorderItem.setDate_time(new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss").format(new Date()).toString());
                RecorderDaoImpl recorderDaoImpl = (RecorderDaoImpl) this.viewModel.recorderDB.recorderDao();
                // The file is named by title, so a new recording of the same title replaces that
                // title's row (same id) instead of adding a second row for the one file.
                Cursor existing = recorderDaoImpl.__db.query("select id from RecorderItem where title = ?", new Object[]{affSubItem.getTitle()});
                if (existing.moveToFirst()) recorderItem.setId(existing.getInt(0));
                existing.close();
                recorderDaoImpl.__db.assertNotSuspendingTransaction();
                recorderDaoImpl.__db.beginTransaction();
                // The insert and setTransactionSuccessful() run between beginTransaction() and endTransaction().
                try {
                    recorderDaoImpl.__insertionAdapterOfRecorderItem.insert(recorderItem);
                    recorderDaoImpl.__db.setTransactionSuccessful();
                } finally {
                    // endTransaction() runs even if the insert throws. In that case the exception
                    // propagates, and the player is neither released nor the activity finished.
                    recorderDaoImpl.__db.endTransaction();
                }
                this.viewModel.myMusicPlayer.release();
                this.viewModel.getActivity().finish();
                return;
            }
            throw null;
        }
        this.viewModel.getActivity().finish();
    }
}
