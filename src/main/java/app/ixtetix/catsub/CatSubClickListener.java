/*
 * Click handler for one sub-category row that opens AffMoreDetailActivity with the row's
 * MAffCatSub passed as the "item" extra, started from the row view's context.
 */
package app.ixtetix.catsub;

import android.content.Context;
import android.view.View;

import com.solrito.lawofattraction.model.MAffCatSub;
import com.solrito.lawofattraction.ui.ixteTix.more.detail.AffMoreDetailActivity;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import s.p.b.j_2;

public final class CatSubClickListener implements View.OnClickListener
{

    public final void onClick(View v) {
        View view = this.holder.itemView;
        j_2.d(view, "holder.itemView");
        Context context = view.getContext();
        j_2.d(context, "holder.itemView.context");
        // Each pair becomes one intent extra, so the detail screen reads the row back under the
        // key "item".
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair("item", this.sub);
        AnkoInternals.internalStartActivity(context, AffMoreDetailActivity.class, pairs);
    }

    public CatSubClickListener( CatSubAdapter.CatSubViewHolder catSubViewHolder, MAffCatSub mAffCatSub) {

        this.holder = catSubViewHolder;
        this.sub =  mAffCatSub;
    }

    public final CatSubAdapter.CatSubViewHolder holder;
    public final MAffCatSub sub;
}
