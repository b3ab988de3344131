/*
 * Handles a tap on an audio list row by starting the detail activity for that row's item. It
 * reaches the activity through the adapter's viewModel at click time, so the viewModel's activity
 * must be set before any row is tapped.
 */
package app.affirmation.audio.list;

import android.view.View;

import com.solrito.lawofattraction.model.AffSubItem;
import com.solrito.lawofattraction.ui.affirmation.audio.details.AffAudioDetailActivity;
import com.solrito.lawofattraction.ui.affirmation.audio.list.AffAudioActivity;
import com.solrito.lawofattraction.ui.affirmation.audio.list.AffAudioViewModel;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

public final class AudioItemClickListener implements View.OnClickListener {
   public final AffAudioAdapter adapter;
   public final AffSubItem item;

   @Override
   public final void onClick(View it) {
      AffAudioViewModel viewModel = this.adapter.viewModel;
      AffAudioActivity activity = viewModel.activity;
      // If the activity was never assigned, this throws and the tap starts nothing.
      if (activity == null) {
         Intrinsics.throwUninitializedPropertyAccessException("activity");
      }
      // opens the detail screen with the tapped item as extra
      AnkoInternals.internalStartActivity(activity, AffAudioDetailActivity.class, new Pair[]{new Pair("item", this.item)});
   }

   /**
    * The item is fixed when the listener is made and no position is kept, so later list changes do
    * not alter which item it opens.
    */
   public AudioItemClickListener(AffAudioAdapter adapter, AffSubItem item) {
      this.adapter = adapter;
      this.item = item;
   }
}
