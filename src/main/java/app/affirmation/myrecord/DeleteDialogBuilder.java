/*
 * Configures a yes/no confirmation dialog for deleting one recording, holding the item, its file
 * path and the viewModel that DeleteConfirmListener reads later. It is used as the receiver
 * function of an Anko AlertBuilder: invoke sets the icon, wires the positive button to
 * DeleteConfirmListener and wires the negative button to DismissListener.
 */
package app.affirmation.myrecord;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.RecorderItem;
import com.solrito.lawofattraction.ui.affirmation.myrecord.MyRecordedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AlertBuilder;

public final class DeleteDialogBuilder extends Lambda implements Function1 {
   public final RecorderItem item;
   public final String path;
   public final MyRecordedViewModel viewModel;

   public Object invoke(Object o) {
      this.invoke((AlertBuilder)o);
      return Unit.INSTANCE;
   }

   public final void invoke(AlertBuilder<? extends DialogInterface> builder) {
      Intrinsics.checkParameterIsNotNull(builder, "$receiver");
      Drawable icon = this.viewModel.requireActivity().getResources().getDrawable(R.drawable.blank_home);
      Intrinsics.checkExpressionValueIsNotNull(icon, "activity.resources.getDr…le(R.drawable.blank_home)");
      builder.setIcon(icon);
      // This same builder instance is passed to the confirm listener, so the deleted item and file
      // are exactly the ones this dialog was built for.
      builder.positiveButton(android.R.string.yes, new DeleteConfirmListener(this));
      // Pressing no runs DismissListener, which does nothing else, so the record and its file stay
      // untouched.
      builder.negativeButton(android.R.string.no, DismissListener.INSTANCE);
   }

   public DeleteDialogBuilder(MyRecordedViewModel viewModel, RecorderItem item, String path) {
      super(1);
      this.viewModel = viewModel;
      this.item = item;
      this.path = path;
   }
}
