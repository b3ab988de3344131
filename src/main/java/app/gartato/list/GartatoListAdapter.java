/*
 * Binds gartato rows and ad slots for a RecyclerView and triggers paging. getItemViewType reads
 * items to choose the type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * either fills a row with its number, title and click listener or hands an ad slot's view to the
 * view model's AdManager. Paging works through the view model's page LiveData and canLoadMore
 * flag.
 */
package app.gartato.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.AdManager;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.GartatoItem;
import com.solrito.lawofattraction.ui.gartato.list.GartatoListViewModel;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.MutableLiveData;


/**
 * Adapter over a list where null entries are native-ad slots and non-null entries are gartato
 * rows. Binding near the end also drives paging.
 */
public final class GartatoListAdapter extends RecyclerView.Adapter<GartatoListAdapter.GartatoViewHolder> {
    public final GartatoListViewModel viewModel;
    /**
     * Always 1, while rows use 0; onCreateViewHolder treats any type other than 0 as an ad.
     */
    public final int adViewType;
    public List<GartatoItem> items;

    @Override
    public void onBindViewHolder(GartatoViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        Integer none = null;
        if (itemViewType == 0) {
            GartatoItem item = items.get(position);
            View itemView = holder.itemView;
            TextView txtNum = (TextView) itemView.findViewById(R.id.txtNum);
            // Numbers are 1-based and count ad slots too, so a row at position 3 that follows one
            // ad shows 4.
            txtNum.setText(String.valueOf(position + 1));
            TextView txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtTitle.setText(item != null ? item.getTitle() : null);
            // A new listener is set on each bind, so a recycled view opens the item that is now
            // bound to it.
            itemView.setOnClickListener(new GartatoItemClickListener(itemView, this, position, item));
        } else {
            View itemView = holder.itemView;
            AdManager myUtils = viewModel.myUtils;
            myUtils.loadNativeAd(itemView);
        }
        // Request the next page when binding close to the end of the list.
        if (position > items.size() - 4) {
            GartatoListViewModel viewModel = this.viewModel;
            if (viewModel.canLoadMore) {
                MutableLiveData<Integer> page = viewModel.page;
                Integer current = page.getValue();
                // If page holds no value yet, null is posted instead of a number.
                page.postValue(current != null ? Integer.valueOf(current.intValue() + 1) : none);
            }
        }
    }

    @Override
    public GartatoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GartatoViewHolder holder;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gartato_item, parent, false);
            holder = new GartatoViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_native_small_layout, parent, false);
            holder = new GartatoViewHolder(view);
        }
        return holder;
    }

    public GartatoListAdapter(GartatoListViewModel model) {
        super();
        viewModel = model;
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

    public final class GartatoViewHolder extends RecyclerView.ViewHolder {
        public GartatoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
