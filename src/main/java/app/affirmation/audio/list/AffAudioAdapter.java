/*
 * Feeds a RecyclerView with AffSubItem entries, drawing each as a numbered row with its title and
 * a click listener that carries that row's item. onCreateViewHolder inflates the aff_audio_item
 * layout into a bare AudioViewHolder, and onBindViewHolder then fills the row's views by position.
 * The items list starts empty and is replaced from outside through the public field. The viewModel
 * is shared with AudioItemClickListener, which reads the activity from it when a row is tapped.
 */
package app.affirmation.audio.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.AffSubItem;
import com.solrito.lawofattraction.ui.affirmation.audio.list.AffAudioViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AffAudioAdapter extends RecyclerView.Adapter {
   public final AffAudioViewModel viewModel;
   /**
    * Reassigning this list needs a following notify call, because the adapter never makes one
    * itself.
    */
   public List<AffSubItem> items;

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      AffSubItem item = (AffSubItem)this.items.get(index);
      TextView num = (TextView)holder.itemView.findViewById(R.id.txtNum);
      Intrinsics.checkExpressionValueIsNotNull(num, "holder.itemView.txtNum");
      // Row numbers are 1-based: position 0 shows "1" and position 4 shows "5".
      num.setText(String.valueOf(index + 1));
      TextView title = (TextView)holder.itemView.findViewById(R.id.txtTitle);
      Intrinsics.checkExpressionValueIsNotNull(title, "holder.itemView.txtTitle");
      title.setText(item.getTitle());
      // A new listener is made on every bind, so a recycled row always opens the item it currently
      // shows.
      holder.itemView.setOnClickListener((View.OnClickListener)(new AudioItemClickListener(this, item)));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int index) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.aff_audio_item, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(itemLayoutView, "LayoutInflater.from(pare…_audio_item,parent,false)");
      return (RecyclerView.ViewHolder)(new AffAudioAdapter.AudioViewHolder(itemLayoutView));
   }

   public AffAudioAdapter(AffAudioViewModel viewModel) {
      super();
      Intrinsics.checkParameterIsNotNull(viewModel, "model");
      this.viewModel = viewModel;
      // Starting empty keeps getItemCount at 0 until a list is assigned.
      this.items = (List)CollectionsKt.emptyList();
   }

   public final class AudioViewHolder extends RecyclerView.ViewHolder {
      public AudioViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      }
   }
}
