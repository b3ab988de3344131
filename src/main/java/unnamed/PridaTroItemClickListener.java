/*
 * Handles clicks on a vision board row in MyVBAdapter. Here mode 0 deletes and mode 1 opens
 * details, which is the reverse of the downloaded-item listener: mode 0 shows a delete prompt on
 * the view model's activity with a DeleteDialogBuilder, and mode 1 starts VBDetailActivity. Both
 * paths read the activity from the view model, so it must be set before any click.
 */
package unnamed;

import android.view.View;

import app.pridatro.myvb.DeleteDialogBuilder;
import app.pridatro.myvb.MyVBAdapter;

import com.solrito.lawofattraction.model.PridaTroItem;
import com.solrito.lawofattraction.ui.pridatro.myvb.MyVBActivity;
import com.solrito.lawofattraction.ui.pridatro.myvb.MyVBViewModel;
import com.solrito.lawofattraction.ui.pridatro.myvb.VBDetailActivity;

import j.a.s1;

import org.jetbrains.anko.AndroidAlertBuilder;
import org.jetbrains.anko.internals.AnkoInternals;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PridaTroItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final int mode;

    public PridaTroItemClickListener(int mode, Object adapter, Object item) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                MyVBViewModel viewModel = ((MyVBAdapter) this.adapter).viewModel;
                PridaTroItem pridaTroItem = (PridaTroItem) this.item;
                // A null view model throws here, before the activity is checked.
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(pridaTroItem, "item");
                MyVBActivity myVBActivity = viewModel.activity;
                if (myVBActivity != null) {
                    // Only the title travels under key "item", so the detail screen gets a String,
                    // not the PridaTroItem.
                    AnkoInternals.internalStartActivity(myVBActivity, VBDetailActivity.class, new Pair[]{new Pair<>("item", pridaTroItem.getTitle())});
                    return;
                }
                // Reached when the view model's activity is null; the exception names the
                // "activity" property.
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // Any other mode throws a NullPointerException.
            throw null;
        }
        MyVBViewModel viewModel2 = ((MyVBAdapter) this.adapter).viewModel;
        PridaTroItem pridaTroItem2 = (PridaTroItem) this.item;
        Objects.requireNonNull(viewModel2);
        Intrinsics.checkNotNullParameter(pridaTroItem2, "item");
        MyVBActivity myVBActivity2 = viewModel2.activity;
        if (myVBActivity2 != null) {
            ((AndroidAlertBuilder) s1.a(myVBActivity2, "Are you sure delete this item?", null, new DeleteDialogBuilder(viewModel2, pridaTroItem2), 2)).show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }
}
