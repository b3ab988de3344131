/*
 * Shows the pictures the user has saved, one RecyclerView row each. Each bound row loads its image
 * from a file in the app's data directory with Glide and shows its delete button. It also gets two
 * listeners that carry the adapter, the row's position and its PictureQuote. A row tap opens the
 * detail screen through SavedPictureClickListener, and a delete tap asks for confirmation through
 * DeletePictureClickListener. The view model passed in is kept for those listeners to use.
 */
package app.garvovan.save;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.PictureQuote;
import com.solrito.lawofattraction.ui.garvovan.save.SaveViewModel;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class SavedPictureAdapter extends RecyclerView.Adapter<SavedPictureAdapter.SavedPictureViewHolder> {
    /**
     * Starts as the shared empty list, so getItemCount returns 0 until another list is assigned to
     * this public field.
     */
    public List<PictureQuote> items = (List) EmptyList.INSTANCE;
    public final SaveViewModel model;

    public final class SavedPictureViewHolder extends RecyclerView.ViewHolder {
        public SavedPictureViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }

    public SavedPictureAdapter(SaveViewModel saveViewModel) {
        Intrinsics.checkParameterIsNotNull(saveViewModel, "model");
        this.model = saveViewModel;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(SavedPictureViewHolder savedPictureViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(savedPictureViewHolder, "holder");
        PictureQuote pictureQuote = this.items.get(i);
        View view = savedPictureViewHolder.itemView;
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        // The position i is captured at bind time and later sent as the start index, so it must
        // still match items when the row is tapped.
        view.setOnClickListener(new SavedPictureClickListener(this, i, pictureQuote));
        // The image file is dataDir + "/pictures/" + getQuotes(), the same path
        // DeletePictureConfirmHandler deletes; the blank drawable shows while it loads.
        RequestManager requestManager = Glide.with(view.getContext());
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        ((RequestBuilder) ((RequestBuilder) requestManager.load(context.getApplicationInfo().dataDir + "/pictures/" + pictureQuote.getQuotes()).diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(R.drawable.blank)).into(imageView);
        imageView = (ImageView) view.findViewById(R.id.btndel);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "btndel");
        // Shown on every bind, so every saved picture row offers deletion.
        imageView.setVisibility(View.VISIBLE);
        ((ImageView) view.findViewById(R.id.btndel)).setOnClickListener(new DeletePictureClickListener(view, this, i, pictureQuote));
    }

    @Override
    public SavedPictureViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses picture_item; the view type argument is ignored.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.picture_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new SavedPictureViewHolder(view);
    }
}
