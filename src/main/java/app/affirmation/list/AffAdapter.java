/*
 * Shows RowModel rows as numbered cards, each tinted with its folder's colour, which is looked up
 * in the database on every bind. The owner fills rows, sets affListener and itemTouchHelper, and
 * switches dragEnabled for edit mode. In edit mode each card shows a drag handle and a delete
 * button. Delete removes the row from the list, the database and its recording file. Drag steps
 * reorder the list and write the new sequence values back through the row DAO.
 */
package app.affirmation.list;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.database.FolderDaoImpl;
import app.database.RowModelDaoImpl;
import app.media.ReorderCallback;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.db.IxteTixDB;
import com.solrito.lawofattraction.model.RowModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class AffAdapter extends RecyclerView.Adapter implements ReorderCallback.ReorderContract {
    /**
     * Filled and refilled in place by the owning fragment, and edited here on delete, swipe and
     * drag.
     */
    public List<RowModel> rows;
    public final IxteTixDB ixteTixDB;
    /**
     * Takes effect only when rows are bound again, so whoever changes it must refresh the adapter.
     */
    public boolean dragEnabled;
    /**
     * Read by DragTouchListener on touch down, so it must be set before any handle is pressed.
     */
    public ItemTouchHelper itemTouchHelper;
    /**
     * Called on any card tap without a null check, so it must be set before rows are shown.
     */
    public OnAffSelectedListener affListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AffViewHolder affHolder = (AffViewHolder) holder;
        RowModel row = rows.get(position);
        // 1-based number shown in front of each affirmation
        ((TextView) affHolder.itemView.findViewById(R.id.txtNum)).setText(String.valueOf(position + 1));
        TextView txtTitle = (TextView) affHolder.itemView.findViewById(R.id.txtTitle);
        txtTitle.setText(row.getQuoteText());

        // The folder lookup result is used without a null check, and Color.parseColor throws
        // IllegalArgumentException when the stored code cannot be parsed.
        String colorCode = ((FolderDaoImpl) ixteTixDB.folderDao()).findById(row.getFolderId()).getColorCode();
        RelativeLayout firstly = (RelativeLayout) affHolder.itemView.findViewById(R.id.firstly);
        // SRC_ATOP paints the colour only over the background's drawn pixels, so its shape and
        // transparency stay.
        firstly.getBackground().setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_ATOP);
        ((ImageView) affHolder.itemView.findViewById(R.id.imageViewDrag)).setOnTouchListener(new DragTouchListener(this, affHolder));
        // One visibility value drives both the drag handle and the delete button.
        int dragStatus = View.VISIBLE;
        if (!this.dragEnabled) {
            dragStatus = View.GONE;
        }
        ImageView dragHandle = (ImageView) affHolder.itemView.findViewById(R.id.imageViewDrag);
        dragHandle.setVisibility(dragStatus);

        ImageView deleteButton = (ImageView) affHolder.itemView.findViewById(R.id.btndelete);
        deleteButton.setVisibility(dragStatus);
        ((ImageView) affHolder.itemView.findViewById(R.id.btndelete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The position is read at click time, not bind time, because earlier deletions may
                // have shifted the row.
                int index = affHolder.getAdapterPosition();
                // Removes by object rather than by index.
                rows.remove(row);
                ixteTixDB.rowDao().deleteModel(row.getId());
                // The row's voice recording goes with it, as in the folder list's delete.
                if (!"".equals(row.getVoiceUrl())) {
                    new File(it.getContext().getApplicationInfo().dataDir + "/recorder/" + row.getVoiceUrl() + ".mp3").delete();
                }
                notifyItemRemoved(index);
            }
        });
        affHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                affListener.onAffSelected(row);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.aff_item, parent, false);
        return new AffViewHolder(view);
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // A full rebind refreshes every row's 1-based number after a move.
        this.notifyDataSetChanged();
    }

    @Override
    public void onItemSwiped(int position) {
        // Removes the row from the list only. No database call is made here.
        this.rows.remove(position);
        this.notifyItemRemoved(position);
    }

    /**
     * Called for each step of a drag with the row's current index and the index it moves to. The
     * rows in between keep their sequence values in list order, so the moved row takes over the
     * sequence of the place it lands on and no two rows share one.
     */
    @Override
    public void onItemDragged(int fromPosition, int toPosition) {
        // Example: a move from 1 to 3 over rows A, B, C with sequences 10, 20, 30 gives B, C, A.
        // After the second loop they hold 10, 20, 30, so A ends with 30.
        int low = Math.min(fromPosition, toPosition);
        int high = Math.max(fromPosition, toPosition);
        int[] sequences = new int[high - low + 1];
        for (int i = low; i <= high; i++) {
            sequences[i - low] = this.rows.get(i).getSequence();
        }

        RowModel temp = this.rows.get(fromPosition);
        this.rows.remove(fromPosition);
        this.rows.add(toPosition, temp);

        // Writes one DAO update per row in the affected range, and only for that range.
        for (int i = low; i <= high; i++) {
            this.rows.get(i).setSequence(sequences[i - low]);
            ((RowModelDaoImpl) this.ixteTixDB.rowDao()).updateSequence(this.rows.get(i)
                    .getSequence(), this.rows.get(i).getId());
        }

        this.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return this.rows.size();
    }


    public AffAdapter(IxteTixDB ixteTixDB) {
        super();
        this.ixteTixDB = ixteTixDB;
        // Starts empty. The fragment loads rows after construction.
        this.rows = (List) (new ArrayList<RowModel>());
    }

    public final class AffViewHolder extends RecyclerView.ViewHolder {
        public AffViewHolder(View itemView) {
            super(itemView);
        }
    }


    public interface OnAffSelectedListener {
        void onAffSelected(RowModel rowModel);
    }
}
