/*
 * Starts SubjectListActivity for a tapped category row, passing the AffCatItem as an extra under
 * the key "item". The activity is read from the adapter's viewModel at click time, so that
 * viewModel needs its activity assigned before taps arrive.
 */
package app.affirmation.text.category;

import android.view.View;

import com.solrito.lawofattraction.model.AffCatItem;
import com.solrito.lawofattraction.ui.affirmation.text.catlist.AffCategoryActivity;
import com.solrito.lawofattraction.ui.affirmation.text.catlist.AffCategoryViewModel;
import com.solrito.lawofattraction.ui.affirmation.text.subject.SubjectListActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

public final class CategoryItemClickListener implements View.OnClickListener {
   public final AffCatAdapter adapter;
   public final AffCatItem category;

   @Override
   public final void onClick(View it) {
      AffCategoryViewModel viewModel = this.adapter.viewModel;
      AffCategoryActivity activity = viewModel.activity;
      // An unassigned activity makes the tap throw instead of navigating.
      if (activity == null) {
         Intrinsics.throwUninitializedPropertyAccessException("activity");
      }
      // opens the subject list of the tapped category
      AnkoInternals.internalStartActivity(activity, SubjectListActivity.class, new Pair[]{new Pair("item", this.category)});
   }

   /**
    * Each instance is tied to one category for its whole life; the adapter is kept only so its
    * viewModel can be reached.
    */
   public CategoryItemClickListener(AffCatAdapter adapter, AffCatItem category) {
      this.adapter = adapter;
      this.category = category;
   }
}
