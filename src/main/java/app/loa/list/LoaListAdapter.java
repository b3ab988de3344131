/*
 * Binds loa rows and ad slots for a RecyclerView. getItemViewType reads items, and
 * onCreateViewHolder inflates small_list_item for type 0 and the small native ad layout otherwise.
 * onBindViewHolder animates every bound view, then fills a row with its number, title and click
 * listener, or passes an ad slot's view to the AdManager given to the constructor.
 */
package app.loa.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.AdManager;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.LoaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the same null-means-ad layout as the gartato list, with no paging.
 */
public final class LoaListAdapter extends RecyclerView.Adapter<LoaListAdapter.LoaViewHolder> {
    public final AdManager adsUtils;
    public final int adViewType;
    public List<LoaItem> items;

    @Override
    public void onBindViewHolder(LoaViewHolder holder, int position) {
        View itemView = holder.itemView;
        // The animation is loaded and started on each bind, so a recycled view replays the
        // fall-down every time it is bound again while scrolling.
        Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.item_animation_fall_down);
        holder.itemView.startAnimation(animation);
        if (getItemViewType(position) == 0) {
            LoaItem item = items.get(position);
            View itemView1 = holder.itemView;
            TextView txtNum = (TextView) itemView1.findViewById(R.id.txtNum);
            // Numbers are 1-based and count ad slots: with an ad at position 0, the first row, at
            // position 1, shows 2.
            txtNum.setText(String.valueOf(position + 1));
            View itemView2 = holder.itemView;
            TextView txtTitle = (TextView) itemView2.findViewById(R.id.txtTitle);
            txtTitle.setText(item != null ? item.getTitle() : null);
            // Replacing the listener on each bind keeps a recycled view pointing at its current
            // item.
            holder.itemView.setOnClickListener(new LoaItemClickListener(item));
        } else {
            View itemView1 = holder.itemView;
            AdManager adsUtils = this.adsUtils;
            adsUtils.loadNativeAd(itemView1);
        }
    }

    @Override
    public LoaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LoaViewHolder holder;
        // Only 0 selects the row layout; any other type, including adViewType 1, gets the ad
        // layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.small_list_item, parent, false);
            holder = new LoaViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_native_small_layout, parent, false);
            holder = new LoaViewHolder(view);
        }
        return holder;
    }

    public LoaListAdapter(AdManager adsUtils) {
        super();
        this.adsUtils = adsUtils;
        adViewType = 1;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks an ad slot.
        if (items.get(position) == null) {
            return adViewType;
        }
        return 0;
    }

    public final class LoaViewHolder extends RecyclerView.ViewHolder {
        public LoaViewHolder(View itemView) {
            super(itemView);
        }
    }
}
