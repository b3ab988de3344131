/*
 * Starts DetailsActivity for a tapped subject row, sending the full AffSubItem as the "item"
 * extra. The activity comes from the adapter's SubjectListViewModel at click time, so that
 * viewModel's activity must be set before rows are tapped.
 */
package app.affirmation.text.subject;

import android.view.View;

import com.solrito.lawofattraction.model.AffSubItem;
import com.solrito.lawofattraction.ui.affirmation.text.details.DetailsActivity;
import com.solrito.lawofattraction.ui.affirmation.text.subject.SubjectListActivity;
import com.solrito.lawofattraction.ui.affirmation.text.subject.SubjectListViewModel;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

public final class SubjectItemClickListener implements View.OnClickListener {
   public final SubjectAdapter adapter;
   public final AffSubItem item;

   @Override
   public final void onClick(View it) {
      SubjectListViewModel viewModel = this.adapter.viewModel;
      SubjectListActivity activity = viewModel.activity;
      // Throws if the activity was never assigned, so nothing is started.
      if (activity == null) {
         Intrinsics.throwUninitializedPropertyAccessException("activity");
      }
      // opens the details screen for the tapped subject
      AnkoInternals.internalStartActivity(activity, DetailsActivity.class, new Pair[]{new Pair("item", this.item)});
   }

   /**
    * Holds the item captured for one row; the whole item is sent, including the part of the title
    * the adapter hides.
    */
   public SubjectItemClickListener(SubjectAdapter adapter, AffSubItem item) {
      this.adapter = adapter;
      this.item = item;
   }
}
