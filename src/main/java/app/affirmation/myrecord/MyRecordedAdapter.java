/*
 * Supplies rows for the list of recordings, each showing a 1-based number and the title and date
 * text of a RecorderItem. onCreateViewHolder inflates affrecord_item, and onBindViewHolder fills
 * the row and attaches two RecordedItemClickListener instances, one for the whole row and one for
 * the delete icon. RecordedListObserver replaces the items list and then calls
 * notifyDataSetChanged, so the adapter itself only reads it.
 */
package app.affirmation.myrecord;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.RecorderItem;
import com.solrito.lawofattraction.ui.affirmation.myrecord.MyRecordedViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.RecordedItemClickListener;

public final class MyRecordedAdapter extends RecyclerView.Adapter {
   public final MyRecordedViewModel viewModel;
   /**
    * RecordedListObserver assigns this directly; after construction the adapter never changes it.
    */
   public List<RecorderItem> items;

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      RecorderItem item = (RecorderItem)this.items.get(index);
      TextView num = (TextView)holder.itemView.findViewById(R.id.txtNum);
      Intrinsics.checkExpressionValueIsNotNull(num, "holder.itemView.txtNum");
      // Position 0 shows "1", so numbering follows the current list order and shifts when items
      // are removed.
      num.setText(String.valueOf(index + 1));
      TextView title = (TextView)holder.itemView.findViewById(R.id.txtTitle);
      Intrinsics.checkExpressionValueIsNotNull(title, "holder.itemView.txtTitle");
      title.setText(item.getTitle());
      TextView date = (TextView)holder.itemView.findViewById(R.id.txtDate);
      Intrinsics.checkExpressionValueIsNotNull(date, "holder.itemView.txtDate");
      // The date string is shown as is, with no formatting. Both listeners below are rebuilt on
      // each bind, so a recycled row always acts on the item it now shows.
      date.setText(item.getDate_time());
      // the listener's first argument selects its action; 1 is used for the delete button
      holder.itemView.setOnClickListener((View.OnClickListener)(new RecordedItemClickListener(0, this, item)));
      ((ImageView)holder.itemView.findViewById(R.id.btndelete)).setOnClickListener((View.OnClickListener)(new RecordedItemClickListener(1, this, item)));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int index) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.affrecord_item, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      // The view holder is a bare wrapper, so the row's views are looked up by id again on each
      // bind.
      return (RecyclerView.ViewHolder)(new MyRecordedAdapter.MyRecordedViewHolder(view));
   }

   public MyRecordedAdapter(MyRecordedViewModel viewModel) {
      super();
      Intrinsics.checkParameterIsNotNull(viewModel, "model");
      this.viewModel = viewModel;
      // The list is empty until the observer first delivers one, so no rows appear before that.
      this.items = (List)CollectionsKt.emptyList();
   }

   public final class MyRecordedViewHolder extends RecyclerView.ViewHolder {
      public MyRecordedViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      }
   }
}
