/*
 * Reacts to an error action on the picture list screen. The first ErrorAction constant resets the
 * view model's current page to 1, the second leaves the screen through onBackPressed, and any
 * other does nothing.
 */
package app.picturelist;

import app.error.ErrorAction;
import com.solrito.lawofattraction.ui.garvovan.list.PictureListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListErrorListener extends Lambda<Unit> implements Function1<ErrorAction, Unit> {
    public final PictureListActivity.ErrorObserver observer;

    public ListErrorListener(PictureListActivity.ErrorObserver errorObserver) {
        super(1);
        this.observer = errorObserver;
    }

    @Override
    public Unit invoke(ErrorAction errorAction) {
        Intrinsics.checkParameterIsNotNull(errorAction, "it");
        // Branches on the enum's declaration order, so reordering ErrorAction's constants changes
        // which action runs.
        int ordinal = errorAction.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                this.observer.activity.onBackPressed();
            }
        } else {
            PictureListActivity activity = this.observer.activity;
            activity.getViewModel().currentPage.setValue(Integer.valueOf(1));
        }
        return Unit.INSTANCE;
    }
}
