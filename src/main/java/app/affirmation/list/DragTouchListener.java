package app.affirmation.list;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class DragTouchListener implements View.OnTouchListener {
    public final AffAdapter affAdapter;
    public final AffAdapter.AffViewHolder viewHolder;

    @Override
    public final boolean onTouch(View it, MotionEvent event) {
        // Pressing the drag handle starts dragging the row right away.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ItemTouchHelper itemTouchHelper = this.affAdapter.itemTouchHelper;

            RecyclerView.ViewHolder holder = this.viewHolder;

            // The helper checks that dragging is enabled for the holder and that the holder
            // belongs to its list; otherwise it logs and ignores the attempt. Returns false, so
            // the event is not consumed and the view's own touch handling still runs.
            itemTouchHelper.startDrag(holder);
        }

        return false;
    }

    public DragTouchListener(AffAdapter adapter, AffAdapter.AffViewHolder holder) {
        this.affAdapter = adapter;
        this.viewHolder = holder;
    }
}
