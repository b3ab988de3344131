/*
 * Opens AddAffActivity when a list item is tapped, passing the row's RowModel as the "item" extra.
 */
package app.ixtetix.folder.list;

import android.content.Context;
import android.view.View;

import com.solrito.lawofattraction.model.RowModel;
import com.solrito.lawofattraction.ui.ixteTix.add.AddAffActivity;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class EditClickListener implements View.OnClickListener {
  /**
   * The row captured when the item was bound; this same object is sent in the extra.
   */
  public final RowModel model;

  @Override
  public final void onClick(View view) {
    Context context = view.getContext();
    AnkoInternals.internalStartActivity(context, AddAffActivity.class, new Pair[]{new Pair("item", this.model)});
  }

  public EditClickListener(RowModel model) {
    super();
    this.model = model;
  }
}
