/*
 * Shows the background images bundled under the asset folder "bg" as a RecyclerView grid, loading
 * each thumbnail with Glide and giving each cell a click listener for its position. The list of
 * file names starts empty, so the grid has no rows until BackgroundDialog assigns the asset
 * listing. The dialog field lets the click listener close the dialog once a background is chosen.
 */
package app.pridatro.background;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.pridatro.PridaTroViewModel;

import java.util.Collections;
import java.util.List;

public final class BackgroundAdapter extends RecyclerView.Adapter {

   public final PridaTroViewModel viewModel;

   /**
    * File names relative to the "bg" asset folder; getItemCount reads its size, so an empty list
    * gives zero rows.
    */
   public List<String> backgrounds;

   public final BackgroundSelectListener clickListener;

   public final BackgroundDialog dialog;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      BackgroundAdapter.BackgroundViewHolder viewHolder = (BackgroundAdapter.BackgroundViewHolder)holder;
      Glide.with(this.viewModel.getActivity()).load("file:///android_asset/bg/" + this.backgrounds.get(position)).into((ImageView)viewHolder.itemView.findViewById(R.id.imageView));
      // A new listener is set on every bind, so a recycled cell always reports the position it now
      // shows.
      viewHolder.itemView.setOnClickListener(new BackgroundItemClickListener(this, position));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The reused layout must contain R.id.imageView, which onBindViewHolder casts to ImageView.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_item, parent, false);
      return new BackgroundViewHolder(view);
   }

   @Override
   public final int getItemCount() {
      return this.backgrounds.size();
   }

   public BackgroundAdapter(PridaTroViewModel model,
                            BackgroundSelectListener stickerClick,
                            BackgroundDialog stickerDialog) {
      this.viewModel = model;
      this.clickListener = stickerClick;
      this.dialog = stickerDialog;
      this.backgrounds = Collections.emptyList();
   }

   public final class BackgroundViewHolder extends RecyclerView.ViewHolder {
      public BackgroundViewHolder(View itemView) {
         super(itemView);
      }
   }
}
