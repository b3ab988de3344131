/*
 * Fills in the delete-confirmation alert for one saved picture, keeping the view model, the
 * picture and the context that DeletePictureClickListener passes in. When the alert builder
 * invokes it, it wires the yes button to a DeletePictureConfirmHandler, which reads those three
 * fields back, and the no button to the shared NoOpDialogListener. It then sets a blank icon and
 * the app name as the title.
 */
package app.garvovan.save;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import com.solrito.lawofattraction.model.PictureQuote;
import com.solrito.lawofattraction.ui.garvovan.save.SaveViewModel;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AlertBuilder;

public final class DeletePictureDialogBuilder extends Lambda<Unit> implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
    public final SaveViewModel model;
    public final PictureQuote item;
    public final Context context;

    public DeletePictureDialogBuilder(SaveViewModel saveViewModel, PictureQuote pictureQuote, Context context) {
        super(1);
        this.model = saveViewModel;
        this.item = pictureQuote;
        this.context = context;
    }

    @Override
    public Unit invoke(AlertBuilder<? extends DialogInterface> builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        // A new handler is made for each dialog and holds this builder, which is how it reaches
        // the model, the item and the context.
        builder.positiveButton(android.R.string.yes, new DeletePictureConfirmHandler(this));
        builder.negativeButton(android.R.string.no, NoOpDialogListener.INSTANCE);
        Drawable drawable = this.context.getResources().getDrawable(com.solrito.lawofattraction.R.drawable.blank);
        Intrinsics.checkExpressionValueIsNotNull(drawable, "context.resources.getDrawable(R.drawable.blank)");
        builder.setIcon(drawable);
        String string = this.context.getString(com.solrito.lawofattraction.R.string.app_name);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.app_name)");
        builder.setTitle(string);
        return Unit.INSTANCE;
    }
}
