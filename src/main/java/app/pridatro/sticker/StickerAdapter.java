package app.pridatro.sticker;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.pridatro.PridaTroViewModel;

import java.util.Collections;
import java.util.List;

public final class StickerAdapter extends RecyclerView.Adapter {

	public final class StickerViewHolder extends RecyclerView.ViewHolder {
		public StickerViewHolder(View itemView) {
			super(itemView);
		}
	}

	public final PridaTroViewModel viewModel;
	public final StickerSelectListener stickerClick;
	public final StickerDialog stickerDialog;
	/**
	 * Holds bare file names; both this adapter and StickerClickListener prepend the current
	 * folder, so that folder must be the one listed.
	 */
	public List<String> stickers;

	public StickerAdapter(PridaTroViewModel model,StickerSelectListener stickerSelectListener,StickerDialog stickerDialog) {
		super();
		this.viewModel = model;
		this.stickerClick = stickerSelectListener;
		this.stickerDialog = stickerDialog;
		// The empty list is immutable, so it must be replaced, not added to.
		this.stickers = Collections.emptyList();
	}

	@Override
	public int getItemCount() {
		return this.stickers.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		StickerViewHolder viewHolder = (StickerViewHolder) holder;
		RequestBuilder<Drawable> request = Glide.with(this.viewModel.getActivity())
				.load("file:///android_asset/stickers/" + this.viewModel.getCurrentFolder() + "/" + stickers.get(position));
		View view = viewHolder.itemView;
		request.into((ImageView) view.findViewById(R.id.imageView));
		// The listener stores the position, not the name, and reads the list again on click.
		viewHolder.itemView.setOnClickListener(new StickerClickListener(this, position));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_item, parent,false);
		return new StickerViewHolder(inflate);
	}
}
