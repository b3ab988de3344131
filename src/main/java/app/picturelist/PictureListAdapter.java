/*
 * Lists picture quotes from the picture list view model in a RecyclerView, mixing picture rows
 * with native ad rows. A null entry in quotes marks an ad slot: getItemViewType maps it to
 * adViewType, onCreateViewHolder inflates the ad layout for it, and onBindViewHolder has the
 * model's AdManager load an ad into it. Picture rows load an image from a URL built from the quote
 * text and forward taps to the function given at construction. Binding near the end of the list
 * also advances the model's currentPage to ask for the next page.
 */
package app.picturelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.AdManager;
import app.media.MediaType;
import app.media.StyleConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.PictureQuote;
import com.solrito.lawofattraction.ui.garvovan.list.PictureListModel;

import java.util.ArrayList;
import java.util.List;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class PictureListAdapter extends RecyclerView.Adapter<PictureListAdapter.PictureViewHolder> {
    public final PictureListModel model;
    public final Function1<Integer, Unit> onItemClick;
    /**
     * View type for null entries; picture rows use 0, and onCreateViewHolder treats any nonzero
     * type as an ad.
     */
    public final int adViewType = 1;
    /**
     * Public and mutable; getItemCount and every bind read it directly, so each entry's index is
     * its row position.
     */
    public List<PictureQuote> quotes = new ArrayList<>();

    public final class PictureViewHolder extends RecyclerView.ViewHolder {
        public PictureViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }

    public PictureListAdapter(PictureListModel pictureListModel, Function1<? super Integer, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(pictureListModel, "model");
        Intrinsics.checkParameterIsNotNull(function1, "handle");
        this.model = pictureListModel;
        this.onItemClick = (Function1<Integer, Unit>) function1;
    }

    @Override
    public int getItemCount() {
        return this.quotes.size();
    }

    @Override
    public int getItemViewType(int i) {
        return this.quotes.get(i) == null ? this.adViewType : 0;
    }

    @Override
    public void onBindViewHolder(PictureViewHolder pictureViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(pictureViewHolder, "holder");
        View view = pictureViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        // Loaded and started on every bind, so rows animate again each time they are recycled into
        // view.
        Animation loadAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.item_animation_fall_down);
        Intrinsics.checkExpressionValueIsNotNull(loadAnimation, "AnimationUtils.loadAnima…item_animation_fall_down)");
        pictureViewHolder.itemView.startAnimation(loadAnimation);
        PictureQuote pictureQuote = this.quotes.get(i);
        if (getItemViewType(i) == 0) {
            View view2 = pictureViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view2, "holder.itemView");
            ImageView imageView = (ImageView) view2.findViewById(R.id.imageView);
            // Only picture rows get a click listener; ad rows get no listener and no image
            // request, so they never reach onItemClick.
            pictureViewHolder.itemView.setOnClickListener(new PictureClickListener(this, i));
            String quoteText;
            // A quote whose text is null leaves imageUrl null, which is handed to Glide as is.
            String imageUrl = pictureQuote != null && (quoteText = pictureQuote.getQuotes()) != null
                    ? StyleConfig.resolveMediaUrl(quoteText, MediaType.PHOTO)
                    : null;
            View view3 = pictureViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view3, "holder.itemView");
            Object target = ((RequestBuilder) ((RequestBuilder) Glide.with(view3.getContext()).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(R.drawable.blank)).into(imageView);
            Intrinsics.checkExpressionValueIsNotNull(target, "Glide.with(holder.itemVi…               .into(imv)");
        } else {
            View itemView = pictureViewHolder.itemView;
            AdManager adManager = this.model.utils;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "this");
            adManager.loadNativeAd(itemView);
            Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView.apply {\n…eAds(this)\n\n            }");
        }
        // Checked for ad and picture rows alike: with 20 quotes, binding position 17, 18 or 19 (i
        // > 16) asks for one more page while canLoadMore is true.
        if (i > this.quotes.size() - 4 && this.model.canLoadMore) {
            // No further page is asked for until this one has arrived.
            this.model.canLoadMore = false;
            MutableLiveData<Integer> currentPage = this.model.currentPage;
            Integer num = currentPage.getValue();
            // Example: page 3 becomes 4; if currentPage holds null it stays null rather than
            // restarting at 1.
            currentPage.setValue(num != null ? Integer.valueOf(num.intValue() + 1) : null);
        }
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate;
        // 0 picks picture_item; adViewType or any other value picks the small native ad layout.
        if (i == 0) {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.picture_item, viewGroup, false);
        } else {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ads_native_small_layout, viewGroup, false);
        }
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        return new PictureViewHolder(inflate);
    }
}
