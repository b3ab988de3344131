/*
 * Starts LoaDetailActivity from the clicked view's context with the bound LoaItem as the only
 * extra, under the key "item". Unlike the gartato listener, it keeps no view and does not check
 * the item for null before starting.
 */
package app.loa.list;

import android.content.Context;
import android.view.View;

import com.solrito.lawofattraction.model.LoaItem;
import com.solrito.lawofattraction.ui.loa.details.LoaDetailActivity;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class LoaItemClickListener implements View.OnClickListener {
    public final LoaItem item;

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        Class<LoaDetailActivity> activityClass = LoaDetailActivity.class;
        Pair[] params = new Pair[1];
        LoaItem item = this.item;
        params[0] = new Pair<>("item", item);
        AnkoInternals.internalStartActivity(context, activityClass, params);
    }

    public LoaItemClickListener(LoaItem item) {
        this.item = item;
    }
}
