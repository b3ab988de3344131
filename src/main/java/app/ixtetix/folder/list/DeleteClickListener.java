/*
 * Starts row deletion from the delete icon: onClick passes the prompt text and a DeleteDialogBlock
 * to s1.a and shows what it returns. The block sets an icon, puts DeleteConfirmListener on the yes
 * button and the shared no-op listener on no. The confirm listener then reaches the row, adapter
 * and context through the block's listener field.
 */
package app.ixtetix.folder.list;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.RowModel;

import j.a.s1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AlertBuilder;

public final class DeleteClickListener implements View.OnClickListener {
  public final FolderListAdapter adapter;
  public final RowModel model;
  public final int position;

  @Override
  public final void onClick(View view) {
    Context context = view.getContext();
    s1.a(context, "Are you sure permanently delete this item?", null, new DeleteClickListener.DeleteDialogBlock(this, context, view), 2).show();
  }

  public DeleteClickListener(FolderListAdapter adapter, RowModel model, int position) {
    super();
    this.adapter = adapter;
    this.model = model;
    this.position = position;
  }

  /**
   * Configures the AlertBuilder it receives, and keeps the listener and context so
   * DeleteConfirmListener can reach the row, adapter and data directory when yes is pressed.
   */
  static final class DeleteDialogBlock extends Lambda<Unit> implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
    final DeleteClickListener listener;
    final Context context;
    final View anchor;

    @Override
    public Unit invoke(AlertBuilder<? extends DialogInterface> builder) {
      View view = this.anchor;
      Context viewContext = view.getContext();
      // The icon is loaded through the clicked view's context, while the stored context is later
      // used for the voice file path.
      Drawable drawable = viewContext.getResources().getDrawable(R.drawable.blank_home);
      builder.setIcon(drawable);
      builder.positiveButton(android.R.string.yes, new DeleteConfirmListener(this));
      builder.negativeButton(android.R.string.no, NoOpDialogListener.instance);
      return Unit.INSTANCE;
    }

    DeleteDialogBlock(DeleteClickListener listener, Context context, View anchor) {
      super(1);
      this.listener = listener;
      this.context = context;
      this.anchor = anchor;
    }
  }
}
