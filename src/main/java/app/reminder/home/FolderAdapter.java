/*
 * Shows a list of folders in a RecyclerView, one aff_folder_item row per FolderModel, and opens a
 * folder's own screen when its row is tapped. The owner replaces the public folders list and then
 * notifies the adapter, while getItemCount and onBindViewHolder read that list by position, so it
 * should not change between a notification and the binds that follow it. Each bind draws the
 * folder's icon through the view model's utilities, tints it with the folder's colour code, and
 * fills the name and count. It then attaches a FolderClickListener that carries the folder to the
 * next screen.
 */
package app.reminder.home;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.FolderModel;
import com.solrito.lawofattraction.ui.ixteTix.home.ReminderHomeViewModel;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {
   /**
    * Starts as Kotlin's shared empty list, so a new adapter reports zero rows until a real list is
    * assigned.
    */
   public List<FolderModel> folders;
   public final ReminderHomeViewModel viewModel;

   public FolderAdapter(ReminderHomeViewModel viewModel) {
      super();
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      this.viewModel = viewModel;
      this.folders = EmptyList.INSTANCE;
   }

   public int getItemCount() {
      return this.folders.size();
   }

   public void onBindViewHolder(FolderViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      FolderModel folder = this.folders.get(position);
      View itemView = holder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
      ((ImageView)itemView.findViewById(R.id.imageView)).setImageDrawable(this.viewModel.myUtils.getFolderDrawable(folder.getImageType()));
      itemView = holder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
      TextView textView = (TextView)itemView.findViewById(R.id.txtTitle);
      Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.txtTitle");
      textView.setText((CharSequence)folder.getName());
      itemView = holder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
      ((ImageView)itemView.findViewById(R.id.imageView)).setColorFilter(Color.parseColor(folder.getColorCode()));
      itemView = holder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
      textView = (TextView)itemView.findViewById(R.id.txtCount);
      Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.txtCount");
      // The count is turned into text first, because passing the int itself to setText would pick
      // the overload that looks up a string resource by id.
      textView.setText((CharSequence)String.valueOf(folder.getCounts()));
      // A new listener is set on every bind, so a recycled row opens the folder it shows now and
      // not the one it showed before.
      holder.itemView.setOnClickListener(new FolderClickListener(folder));
   }

   public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aff_folder_item, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "view");
      return new FolderViewHolder(view);
   }

   public final class FolderViewHolder extends RecyclerView.ViewHolder {
      public FolderViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
      }
   }
}
