/*
 * Runs when the user confirms deleting a saved picture. It starts DeletePictureCoroutine in the
 * view model's coroutine scope and, in the same call, removes the picture's file from the app's
 * private pictures directory.
 */
package app.garvovan.save;

import android.content.DialogInterface;

import java.io.File;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class DeletePictureConfirmHandler extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    public final DeletePictureDialogBuilder dialogBuilder;

    public DeletePictureConfirmHandler(DeletePictureDialogBuilder deletePictureDialogBuilder) {
        super(1);
        this.dialogBuilder = deletePictureDialogBuilder;
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface) {
        Intrinsics.checkParameterIsNotNull(dialogInterface, "it");
        // Launching in the view model's scope ties the coroutine to it, so it is cancelled if that
        // view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.dialogBuilder.model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new DeletePictureCoroutine(this).delete(completion));
        // Same path SavedPictureAdapter loads the image from: dataDir + "/pictures/" +
        // getQuotes(). The boolean from delete() is dropped, so a file that is already missing
        // passes silently.
        new File(this.dialogBuilder.context.getApplicationInfo().dataDir + "/pictures/" + this.dialogBuilder.item.getQuotes()).delete();
        return Unit.INSTANCE;
    }
}
