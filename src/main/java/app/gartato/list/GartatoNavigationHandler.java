/*
 * Handles an ErrorAction for the gartato list activity reached through owner: ordinal 0 posts page
 * 1 to its view model, ordinal 1 calls onBackPressed, and other ordinals do nothing. The choice
 * rests on ErrorAction's declaration order, so reordering its constants changes the behaviour.
 */
package app.gartato.list;

import app.error.ErrorAction;

import com.solrito.lawofattraction.ui.gartato.list.GartatoListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GartatoNavigationHandler extends Lambda<Unit> implements Function1<ErrorAction, Unit> {
    public final GartatoListActivity.ErrorObserver owner;

    @Override
    public Unit invoke(ErrorAction action) {
        int ordinal = action.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                owner.listActivity.onBackPressed();
            }
        } else {
            // Reload from the first page.
            GartatoListActivity activity = owner.listActivity;
            activity.getViewModel().page.postValue(1);
        }
        return Unit.INSTANCE;
    }

    public GartatoNavigationHandler(GartatoListActivity.ErrorObserver owner) {
        // 1 is the lambda's arity, matching Function1.
        super(1);
        this.owner = owner;
    }
}
