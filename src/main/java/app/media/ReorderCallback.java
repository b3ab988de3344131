package app.media;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports drag reordering to ReorderContract. onItemDragged fires during the drag, and onItemMoved
 * fires once when it ends.
 */
public final class ReorderCallback extends ItemTouchHelper.Callback {

    public ReorderContract contract;

    // the initial index (from) and final index (to) of the viewHolder; onMove updates
    // them while dragging and clearView reports the final move to the contract
    public int dragStartPosition = -1;
    public int dragTargetPosition = -1;

    public ReorderCallback(ReorderContract actionCompletionContract) {
        this.contract = actionCompletionContract;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Drags begin only through ItemTouchHelper.startDrag, never by long press.
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Nothing is reported when the drag never moved or ended on its starting index.
        if (dragStartPosition != -1 && dragTargetPosition != -1) {
            boolean didMove = dragStartPosition != dragTargetPosition;
            if (didMove) {
                contract.onItemMoved(dragStartPosition, dragTargetPosition);
            }
        }

        // Both indices go back to -1 so the next drag records a fresh start.
        dragTargetPosition = -1;
        dragStartPosition = dragTargetPosition;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        contract.onItemSwiped(viewHolder.getAdapterPosition());
    }

    /**
     * Equals makeMovementFlags(UP | DOWN, 0): 3 shifted 16 bits for the drag state plus 3 for
     * idle.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // drag up and down, no swipe
        return 196611;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Only the first move of a drag records the start, so later moves keep the original index.
        if (dragStartPosition == -1) {
            dragStartPosition = viewHolder.getAdapterPosition();
        }
        dragTargetPosition = target.getAdapterPosition();

        // report each step from the row's current index, which changes as the list is mutated
        contract.onItemDragged(viewHolder.getAdapterPosition(), dragTargetPosition);
        // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking from the
        // target.
        return true;
    }

    @Override
    public void onChildDraw(
            Canvas c,
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            float dX,
            float dY,
            int actionState,
            boolean isCurrentlyActive
    ) {
        // Alpha falls linearly with distance. A dX of 270 on a list 1080 wide gives 0.75.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade out the view as it is swiped out of the parent's bounds
            float alpha = 1.0F - Math.abs(dX) / recyclerView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public interface ReorderContract {

        void onItemMoved(int from, int to);

        void onItemSwiped(int position);

        /**
         * Called on every move while the finger is dragging over the RecyclerView.
         * When the drag ends, {@link #onItemMoved} is called once with the final indices.
         */
        void onItemDragged(int from, int to);
    }
}
