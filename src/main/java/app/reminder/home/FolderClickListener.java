/*
 * Opens FolderListActivity for the folder a row was built from, passing the FolderModel as the
 * extra "item" through Anko's activity starter; the model is fixed when the listener is created.
 */
package app.reminder.home;

import android.content.Context;
import android.view.View;

import com.solrito.lawofattraction.model.FolderModel;
import com.solrito.lawofattraction.ui.ixteTix.folder.FolderListActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

public final class FolderClickListener implements View.OnClickListener {
   public final FolderModel model;

   public FolderClickListener(FolderModel model) {
      this.model = model;
   }

   public final void onClick(View view) {
      Intrinsics.checkNotNullExpressionValue(view, "it");
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "it.context");
      Class<FolderListActivity> activityClass = FolderListActivity.class;
      // Each pair becomes one intent extra, and the receiving screen has to read the same "item"
      // key.
      Pair[] params = new Pair[1];
      Pair item = new Pair("item", this.model);
      params[0] = item;
      AnkoInternals.internalStartActivity(context, activityClass, params);
   }
}
