/*
 * Handles clicks on an affirmation row in AffAdapter: mode 0 deletes the row, and mode 1 passes it
 * to the adapter's affListener, which must be set or the click throws.
 */
package unnamed;

import android.view.View;

import app.database.AffDao;
import app.database.RowModelDaoImpl;
import app.affirmation.list.AffAdapter;

import com.solrito.lawofattraction.model.RowModel;

import kotlin.jvm.internal.Intrinsics;

public final class RowDeleteClickListener implements View.OnClickListener {
    public final Object rowModel;
    public final Object adapter;
    public final int mode;

    public RowDeleteClickListener(int mode, Object adapter, Object rowModel) {
        this.mode = mode;
        this.adapter = adapter;
        this.rowModel = rowModel;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                AffAdapter.OnAffSelectedListener onAffSelectedListener = ((AffAdapter) this.adapter).affListener;
                if (onAffSelectedListener != null) {
                    onAffSelectedListener.onAffSelected((RowModel) this.rowModel);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mOnSelectedListener");
                    throw null;
                }
            } else {
                // Any other mode throws a NullPointerException.
                throw null;
            }
        } else {
            ((RowModel) this.rowModel).setActive(false);
            ((RowModel) this.rowModel).setSequence(-1);
            // The DAO is cast to RowModelDaoImpl, so any other AffDao implementation fails here
            // with a ClassCastException.
            AffDao affDao = ((AffAdapter) this.adapter).ixteTixDB.rowDao();
            RowModel rowModel = (RowModel) this.rowModel;
            RowModelDaoImpl rowModelDaoImpl = (RowModelDaoImpl) affDao;
            // After the delete by id, the adapter's rows are cleared, refilled from
            // getActiveModels and fully redrawn. The list therefore mirrors the stored active rows
            // instead of dropping one entry by position.
            rowModelDaoImpl.deleteModel(rowModel.getId());
            ((AffAdapter) this.adapter).rows.clear();
            ((AffAdapter) this.adapter).rows.addAll(((RowModelDaoImpl) ((AffAdapter) this.adapter).ixteTixDB.rowDao()).getActiveModels());
            ((AffAdapter) this.adapter).notifyDataSetChanged();
        }
    }
}
