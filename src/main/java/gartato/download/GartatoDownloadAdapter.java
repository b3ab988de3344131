/*
 * The items list starts as Kotlin's read-only EmptyList and is public, so it is shown by being
 * replaced, and getItemCount reads its size. Each bind fills a row's number and title and attaches
 * two GartatoItemClickListener instances, with type 0 on the whole row and type 1 on the delete
 * button. Both listeners carry the position, this adapter and the item.
 */
package gartato.download;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.GartatoItem;
import com.solrito.lawofattraction.ui.gartato.dowload.DownloadListViewModel;

import java.util.List;

import kotlin.collections.EmptyList;
import s.p.b.j_2;

import unnamed.GartatoItemClickListener;

/**
 * Lists downloaded gartato items, numbered from 1, each with its own delete button.
 */
public final class GartatoDownloadAdapter extends RecyclerView.Adapter {

    public final DownloadListViewModel model;
    public List<GartatoItem> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j_2.e(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gartato_download_item, parent, false);
        j_2.d(view, "LayoutInflater.from(pare…wnload_item,parent,false)");
        return new DownloadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one view type exists, so every holder is a DownloadViewHolder.
        final DownloadViewHolder vh = (DownloadViewHolder)holder;
        j_2.e(holder, "holder");
        final GartatoItem item = this.items.get(position);
        View v = vh.itemView;
        TextView textView = (TextView)v.findViewById(R.id.txtNum);
        j_2.d(textView, "txtNum");
        // Positions start at 0, so position 0 shows 1 and position 4 shows 5.
        textView.setText((CharSequence)String.valueOf(position + 1));
        textView = (TextView)v.findViewById(R.id.txtTitle);
        j_2.d(textView, "txtTitle");
        textView.setText(item.getTitle());
        // Both listeners are replaced on each bind, so a recycled row reports the position and
        // item it now shows.
        v.setOnClickListener(new GartatoItemClickListener(0, position, this, item));
        ((ImageView) v.findViewById(R.id.btndelete)).setOnClickListener(new GartatoItemClickListener(1, position, this, item));
    }

    public int getItemCount() {
        return this.items.size();
    }

    public GartatoDownloadAdapter(DownloadListViewModel model) {
        super();
        j_2.e(model, "model");
        this.model = model;
        // EmptyList cannot be added to, so rows appear only when a new list is assigned here.
        this.items = EmptyList.INSTANCE;
    }

    public final class DownloadViewHolder extends RecyclerView.ViewHolder {
        public DownloadViewHolder(View itemView) {
            super(itemView);
            j_2.e(itemView, "itemView");
        }
    }
}
