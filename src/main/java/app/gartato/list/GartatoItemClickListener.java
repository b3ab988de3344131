package app.gartato.list;

import android.content.Context;
import android.view.View;

import com.solrito.lawofattraction.model.GartatoItem;
import com.solrito.lawofattraction.ui.gartato.detail.GartatoDetailActivity;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Opens GartatoDetailActivity with the bound item as the only extra, under the key "item". A
 * click on a null item does nothing.
 */
public final class GartatoItemClickListener implements View.OnClickListener {
    public final View itemView;
    public final GartatoListAdapter adapter;
    public final GartatoItem item;

    @Override
    public final void onClick(View view) {
        GartatoItem item = this.item;
        if (item != null) {
            Context context = itemView.getContext();
            // The item and context are fixed when the row is bound, and a new listener is made on
            // every bind.
            AnkoInternals.internalStartActivity(context, GartatoDetailActivity.class, new Pair[]{new Pair<>("item", item)});
        }
    }

    public GartatoItemClickListener(View itemView, GartatoListAdapter adapter, int position, GartatoItem item) {
        this.itemView = itemView;
        this.adapter = adapter;
        this.item = item;
    }
}
