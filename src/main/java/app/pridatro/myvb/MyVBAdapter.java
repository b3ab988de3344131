/*
 * Binds each saved item to a vb_item row. Glide loads the item's image file from the app data
 * directory, and both the delete button and the whole row get click listeners that carry the item.
 * The items list starts empty; ItemsObserver clears and refills it in place, then calls
 * notifyDataSetChanged.
 */
package app.pridatro.myvb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.PridaTroItem;
import com.solrito.lawofattraction.ui.pridatro.myvb.MyVBViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.PridaTroItemClickListener;

public final class MyVBAdapter extends RecyclerView.Adapter {

	public final class MyVBViewHolder extends RecyclerView.ViewHolder {
		public MyVBViewHolder(View itemView) {
			super(itemView);
		}
	}

	public final MyVBViewModel viewModel;
	/**
	 * Read by position on every bind, so its contents must change only together with a notify
	 * call.
	 */
	public List<PridaTroItem> items;

	public MyVBAdapter(MyVBViewModel model) {
		this.viewModel = model;
		this.items = new ArrayList<>();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		MyVBViewHolder viewHolder = (MyVBViewHolder) holder;
		MyVBViewModel model = viewModel;
		PridaTroItem item = items.get(position);
		// The image path is dataDir/pridatro/<title>, the same path that DeleteItemAction
		// removes. Items sharing a title therefore share one image file.
		RequestBuilder request = Glide.with(model.getActivity())
				.load(model.getActivity().getApplicationInfo().dataDir + "/pridatro/" + item.getTitle())
				.diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.blank);
		View view = viewHolder.itemView;
		// The blank drawable shows until the file loads; DiskCacheStrategy.ALL keeps both the
		// source data and the decoded result in Glide's disk cache.
		request.into((ImageView) view.findViewById(R.id.imageView));
		View view1 = viewHolder.itemView;
		((ImageView) view1.findViewById(R.id.btndel)).setOnClickListener(new PridaTroItemClickListener(0, this, item));
		// New listeners are made on every bind, so a recycled row always acts on the item now at
		// its position; the delete button gets code 0 and the row gets code 1.
		viewHolder.itemView.setOnClickListener(new PridaTroItemClickListener(1, this, item));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself.
		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.vb_item, parent,false);
		return new MyVBViewHolder(inflate);
	}
}
