/*
 * Lists subjects as numbered rows using the affcat_item layout, and opens the details screen
 * through SubjectItemClickListener when a row is tapped. onCreateViewHolder inflates the row, and
 * onBindViewHolder shortens each title before showing it and wires the listener. The items list
 * starts empty until code outside replaces it.
 */
package app.affirmation.text.subject;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.AffSubItem;
import com.solrito.lawofattraction.ui.affirmation.text.subject.SubjectListViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import s.u.g;

public final class SubjectAdapter extends RecyclerView.Adapter {
   public final SubjectListViewModel viewModel;
   /**
    * Reassigning this list needs a following notify call, because the adapter does not make one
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
      // Position 2 shows "3".
      num.setText(String.valueOf(index + 1));
      // only the text after the dot is shown
      String fullTitle = item.getTitle();
      // The substring starts one past the value from g.j and ends at the title length. If g.j
      // returns -1, the start is 0 and the full title is shown. Only the displayed text is
      // shortened; the listener still receives the whole item.
      String shortTitle = fullTitle.substring(g.j(fullTitle, ".", 0, false, 6) + 1, fullTitle.length());
      Intrinsics.checkExpressionValueIsNotNull(shortTitle, "(this as java.lang.Strin…ing(startIndex, endIndex)");
      TextView title = (TextView)holder.itemView.findViewById(R.id.txtTitle);
      Intrinsics.checkExpressionValueIsNotNull(title, "holder.itemView.txtTitle");
      title.setText(shortTitle);
      holder.itemView.setOnClickListener((View.OnClickListener)(new SubjectItemClickListener(this, item)));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.affcat_item, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(itemLayoutView, "LayoutInflater.from(pare…affcat_item,parent,false)");
      return (RecyclerView.ViewHolder)(new SubjectAdapter.SubjectViewHolder(itemLayoutView));
   }

   public SubjectAdapter(SubjectListViewModel viewModel) {
      super();
      Intrinsics.checkParameterIsNotNull(viewModel, "model");
      this.viewModel = viewModel;
      // The list starts empty, so getItemCount returns 0 until one is set.
      this.items = (List)CollectionsKt.emptyList();
   }

   public final class SubjectViewHolder extends RecyclerView.ViewHolder {
      public SubjectViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      }
   }
}
