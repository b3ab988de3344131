package app.affirmation.list;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import l.x.b.n_2;

public final class DragTouchListener implements View.OnTouchListener {
    public final AffAdapter affAdapter;
    public final AffAdapter.AffViewHolder viewHolder;

    @Override
    public final boolean onTouch(View it, MotionEvent event) {
        // Pressing the drag handle starts dragging the row right away.
        if (event.getActionMasked() == 0) {
            n_2 itemTouchHelper = this.affAdapter.itemTouchHelper;

            RecyclerView.ViewHolder holder = this.viewHolder;

            // Only holders whose returned flags have a bit set within 0xff0000 can start.
            // Otherwise the attempt is logged and ignored.
            if ((itemTouchHelper.m.d(itemTouchHelper.r, holder) & 0xff0000) != 0) {
                // The holder's view must be a direct child of the list the helper is attached to.
                if (holder.itemView.getParent() == itemTouchHelper.r) {
                    // Any previous tracker is recycled before a new one is obtained, so at most
                    // one is held.
                    VelocityTracker tracker = itemTouchHelper.t;
                    if (tracker != null) {
                        tracker.recycle();
                    }

                    itemTouchHelper.t = VelocityTracker.obtain();
                    itemTouchHelper.i = 0.0F;
                    itemTouchHelper.h = 0.0F;
                    itemTouchHelper.o(holder, 2);
                    // Returns false in every case, so the event is not consumed and the view's own
                    // touch handling still runs.
                    return false;
                }

                Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
            } else {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
            }
        }

        return false;
    }

    public DragTouchListener(AffAdapter adapter, AffAdapter.AffViewHolder holder) {
        this.affAdapter = adapter;
        this.viewHolder = holder;
    }
}
