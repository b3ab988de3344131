/*
 * Opens CatSubActivity for a tapped category, passing its MAffCatMain as the extra "item". The
 * context comes from the holder's row view, which is the same view the listener is set on.
 */
package c.a.a.a.f.catmain;

import android.content.Context;
import android.view.View;

import com.solrito.lawofattraction.model.MAffCatMain;
import com.solrito.lawofattraction.ui.ixteTix.more.sub.CatSubActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

public final class CatMainClickListener implements View.OnClickListener {
    public final CatMainAdapter.CatMainViewHolder holder;
    public final MAffCatMain item;

    public final void onClick(View view) {
        View view2 = this.holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
        Context context = view2.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
        Class<CatSubActivity> cls = CatSubActivity.class;
        // The receiving screen has to read the same "item" key.
        Pair[] params = {new Pair<>("item", this.item)};
        AnkoInternals.internalStartActivity(context, cls, params);
    }

    public CatMainClickListener(CatMainAdapter.CatMainViewHolder catMainViewHolder, MAffCatMain category) {
        this.holder = catMainViewHolder;
        this.item = category;
    }
}
