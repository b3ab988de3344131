/*
 * Lists sub-category rows in a RecyclerView: onCreateViewHolder inflates a chapter_item row, and
 * onBindViewHolder fills its number and title from subs and attaches a CatSubClickListener that
 * opens the detail screen for that row. The row list lives in the public subs field, which callers
 * replace directly.
 */
package app.ixtetix.catsub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.MAffCatSub;

import java.util.List;

import kotlin.collections.EmptyList;
import s.p.b.j_2;

public final class CatSubAdapter extends RecyclerView.Adapter
{

    /**
     * Starts empty, so getItemCount is 0 until a caller assigns a list; after replacing it, the
     * adapter must be notified of the change for rows to redraw.
     */
    public List<MAffCatSub> subs;

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final  CatSubViewHolder holder = (CatSubViewHolder) viewHolder;
        j_2.e(holder, "holder");

        final  MAffCatSub sub = subs.get(position);
        View view = holder.itemView;
        j_2.d(view, "holder.itemView");
        // Shows the 1-based position in the number label
        ((TextView) view.findViewById(R.id.txtNum)).setText(String.valueOf(position + 1));

        view = holder.itemView;
        j_2.d(view, "holder.itemView");
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        j_2.d(txtTitle, "holder.itemView.txtTitle");
        txtTitle.setText(sub.getName());
        // A new listener is made on each bind, so a recycled view always opens the row it
        // currently shows, not the one it was first bound to.
        holder.itemView.setOnClickListener(new CatSubClickListener(holder, sub));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapter_item, parent, false);
        j_2.d(view, "view");
        return new CatSubViewHolder(view);
    }

    public int getItemCount() {
        List<MAffCatSub> subList = subs;
        return subList.size();
    }

    public final class CatSubViewHolder extends RecyclerView.ViewHolder {
        public CatSubViewHolder(View v) {
            super(v);
            j_2.e(v, "itemView");

        }
    }

    {
        subs = EmptyList.INSTANCE;
    }
}
