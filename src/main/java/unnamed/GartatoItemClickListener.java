/*
 * Handles clicks on a downloaded item row, where mode chooses the action: 0 opens
 * GartatoDetailActivity for the item, and 1 shows a delete prompt built from the adapter's view
 * model, the view's context and a DeleteDialogBuilder. The fields are untyped and are cast only
 * inside onClick, so a wrong type shows up there as a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import gartato.download.DeleteDialogBuilder;
import gartato.download.GartatoDownloadAdapter;

import com.solrito.lawofattraction.model.GartatoItem;
import com.solrito.lawofattraction.ui.gartato.detail.GartatoDetailActivity;
import com.solrito.lawofattraction.ui.gartato.dowload.DownloadListViewModel;

import j.a.s1;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.AndroidAlertBuilder;
import org.jetbrains.anko.internals.AnkoInternals;

public final class GartatoItemClickListener implements View.OnClickListener {
    public final Object item;
    public final int mode;
    public final int position;
    public final Object adapter;

    public GartatoItemClickListener(int mode, int position, Object adapter, Object item) {
        this.mode = mode;
        this.position = position;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode == 1) {
                // Mode 1 needs adapter to be a GartatoDownloadAdapter, and a null model fails at
                // the requireNonNull below before the prompt is built.
                DownloadListViewModel model = ((GartatoDownloadAdapter) this.adapter).model;
                GartatoItem gartatoItem = (GartatoItem) this.item;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                Objects.requireNonNull(model);
                Intrinsics.checkNotNullParameter(gartatoItem, "item");
                Intrinsics.checkNotNullParameter(context, "context");
                ((AndroidAlertBuilder) s1.a(context, "Are you sure delete this item?", null, new DeleteDialogBuilder(context, model, gartatoItem), 2)).show();
                return;
            }
            // Any mode other than 0 or 1 ends here with a NullPointerException.
            throw null;
        }
        // Mode 0 reads only item and the view's context, not adapter.
        Intrinsics.checkNotNullExpressionValue(view, "it");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        // The whole GartatoItem travels under key "item", whereas the vision board listener
        // passes only a title under the same key.
        AnkoInternals.internalStartActivity(context, GartatoDetailActivity.class, new Pair[]{new Pair<>("item", (GartatoItem) this.item)});
    }
}
