/*
 * Lists affirmation contents in a RecyclerView with native ad slots mixed in: a null entry in
 * contents stands for an ad, and any other entry stands for an affirmation row. getItemViewType
 * maps each position to one of two view types, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder either fills an affirmation row with its number, text, a background
 * tint chosen by the affirmation's type and an add button, or asks the AdManager to load an ad
 * into the slot. The adapter never changes contents itself; the owner assigns a new list and
 * notifies it.
 */
package c.a.a.a.f.affmore;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.AdManager;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.MAffContent;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class AffContentAdapter extends RecyclerView.Adapter<AffContentAdapter.AffContentViewHolder> {
    /**
     * Type 1 marks an ad slot and 0 an affirmation row; onCreateViewHolder tests only for 0, so
     * any other type gets the ad layout.
     */
    public final int adViewType = 1;
    /**
     * Null elements are allowed here and mean ad slots; the list starts as Kotlin's shared empty
     * list.
     */
    public List<MAffContent> contents = EmptyList.INSTANCE;
    public final AdManager utils;

    public AffContentAdapter(AdManager adManager) {
        Intrinsics.checkNotNullParameter(adManager, "myUtils");
        this.utils = adManager;
    }

    public int getItemCount() {
        return this.contents.size();
    }

    // A null entry marks the position of a native ad.
    public int getItemViewType(int i) {
        return this.contents.get(i) == null ? this.adViewType : 0;
    }

    public AffContentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view;
        if (i == 0) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chapter_item_aff, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new AffContentViewHolder(view);
        }
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ads_native_small_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new AffContentViewHolder(view);
    }

    public void onBindViewHolder(AffContentViewHolder affContentViewHolder, int i) {
        try {
            Intrinsics.checkNotNullParameter(affContentViewHolder, "holder");
            // The type is worked out again from contents, so the bind matches the inflated layout
            // only if the list has not changed since the holder was created.
            if (getItemViewType(i) == 0) {
                MAffContent content = this.contents.get(i);
                View view = affContentViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                TextView textView = (TextView) view.findViewById(R.id.txtNum);
                Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.txtNum");
                // The shown number counts ad slots too: if position 1 holds an ad, the affirmation
                // at position 2 is shown as 3.
                textView.setText(String.valueOf(i + 1));
                View view2 = affContentViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
                TextView textView2 = (TextView) view2.findViewById(R.id.txtTitle);
                Intrinsics.checkNotNullExpressionValue(textView2, "holder.itemView.txtTitle");
                // Null entries are ad rows, so content is not null on this path; its text is
                // passed to c.n.a.a.a.a along with a fixed first argument.
                textView2.setText(c.n.a.a.a.a("CONTENT_PASSWORD_PLACEHOLDER", content != null ? content.getContent() : null));
                // The type is matched exactly, case included, and any other value, null among
                // them, falls through to the third tint.
                if (Intrinsics.areEqual(content != null ? content.getType() : null, "Present Tense Affirmations")) {
                    View view3 = affContentViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view3, "holder.itemView");
                    RelativeLayout relativeLayout = (RelativeLayout) view3.findViewById(R.id.firstly);
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "holder.itemView.firstly");
                    // SRC_ATOP tints only the pixels the background drawable already paints, so
                    // the row keeps its shape.
                    relativeLayout.getBackground().setColorFilter(Color.parseColor("#C2185B"), PorterDuff.Mode.SRC_ATOP);
                } else if (Intrinsics.areEqual(content != null ? content.getType() : null, "Future Tense Affirmations")) {
                    View view4 = affContentViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view4, "holder.itemView");
                    RelativeLayout relativeLayout2 = (RelativeLayout) view4.findViewById(R.id.firstly);
                    Intrinsics.checkNotNullExpressionValue(relativeLayout2, "holder.itemView.firstly");
                    relativeLayout2.getBackground().setColorFilter(Color.parseColor("#9C27B0"), PorterDuff.Mode.SRC_ATOP);
                } else {
                    View view5 = affContentViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view5, "holder.itemView");
                    RelativeLayout relativeLayout3 = (RelativeLayout) view5.findViewById(R.id.firstly);
                    Intrinsics.checkNotNullExpressionValue(relativeLayout3, "holder.itemView.firstly");
                    relativeLayout3.getBackground().setColorFilter(Color.parseColor("#EE9800"), PorterDuff.Mode.SRC_ATOP);
                }
                View view6 = affContentViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view6, "holder.itemView");
                ((ImageView) view6.findViewById(R.id.btnAdd)).setOnClickListener(new AffContentClickListener(content));
                // Returning here keeps the ad loading below for ad rows only.
                return;
            }
            AdManager adManager = this.utils;
            View view7 = affContentViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view7, "this");
            // loadNativeAd is called again each time an ad row is bound, including when a recycled
            // row scrolls back into view.
            adManager.loadNativeAd(view7);
            Intrinsics.checkNotNullExpressionValue(view7, "holder.itemView.apply {\n\u2026eAds(this)\n\n            }");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original throwable
        // propagates; the method never returns, and callers write "throw sneakyThrow(...)" only so
        // their statement type-checks.
        throw (T) thrown;
    }

    public final class AffContentViewHolder extends RecyclerView.ViewHolder {
        public AffContentViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }
}
