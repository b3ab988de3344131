package unnamed;

import android.content.DialogInterface;

import app.database.RecorderDaoImpl;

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
    public final Object viewModel;
    public final int mode;

    public RecorderSaveClickListener(int mode, Object viewModel) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode == 1) {
                RecorderItem recorderItem = new RecorderItem(0, null, null, 7, null);
                AffSubItem affSubItem = ((RecorderViewModel) this.viewModel).getActivity().subItem;
                // A missing sub-item throws here, before anything is written.
                Intrinsics.checkNotNull(affSubItem);
                recorderItem.setTitle(affSubItem.getTitle());
                // The hour field hh is 12-hour, and the pattern formats in the default locale.
                recorderItem.setDate_time(new SimpleDateFormat("yyyy-MM-dd_hh:mm:ss").format(new Date()).toString());
                RecorderDaoImpl recorderDaoImpl = (RecorderDaoImpl) ((RecorderViewModel) this.viewModel).recorderDatabase.recorderDao();
                recorderDaoImpl.database.b();
                recorderDaoImpl.database.c();
                // The insert and l() run between c() and g().
                try {
                    recorderDaoImpl.insertionAdapter.e(recorderItem);
                    recorderDaoImpl.database.l();
                } finally {
                    // g() runs even if the insert or l() throws. In that case the exception
                    // propagates, and the player is neither released nor the activity finished.
                    recorderDaoImpl.database.g();
                }
                ((RecorderViewModel) this.viewModel).utils.release();
                ((RecorderViewModel) this.viewModel).getActivity().finish();
                return;
            }
            throw null;
        }
        ((RecorderViewModel) this.viewModel).getActivity().finish();
    }
}
