/*
 * Handles a tap on a saved picture's delete button by asking the user to confirm. On click it
 * takes the view model from the adapter, the picture captured at bind time and the context of the
 * row view, and hands all three to a DeletePictureDialogBuilder. That builder fills in the
 * dialog's buttons, icon and title. The helper's result is cast to an Anko alert builder and
 * shown.
 */
package app.garvovan.save;

import android.content.Context;
import android.view.View;

import com.solrito.lawofattraction.model.PictureQuote;
import com.solrito.lawofattraction.ui.garvovan.save.SaveViewModel;


import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import j.a.s1;
import org.jetbrains.anko.AndroidAlertBuilder;


public final class DeletePictureClickListener implements View.OnClickListener {
    /**
     * Row view of the bound item; only its context is read, to build and show the dialog.
     */
    public final View view;
    public final SavedPictureAdapter adapter;
    public final PictureQuote quote;

    public DeletePictureClickListener(View view, SavedPictureAdapter savedPictureAdapter, int position, PictureQuote pictureQuote) {
        this.view = view;
        this.adapter = savedPictureAdapter;
        this.quote = pictureQuote;
    }

    @Override
    public final void onClick(View view) {
        SaveViewModel model = this.adapter.model;
        PictureQuote pictureQuote = this.quote;
        Context context = this.view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Objects.requireNonNull(model);
        Intrinsics.checkParameterIsNotNull(pictureQuote, "item");
        Intrinsics.checkParameterIsNotNull(context, "context");
        ((AndroidAlertBuilder) s1.a(context, "Are you sure delete this picture", null, new DeletePictureDialogBuilder(model, pictureQuote, context), 2)).show();
    }
}
