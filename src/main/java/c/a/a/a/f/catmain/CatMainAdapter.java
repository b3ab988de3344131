/*
 * Shows the main affirmation categories as grid cells, each with a name and an image that Glide
 * loads from the app's assets, and opens the category's sub-list when a cell is tapped. The owner
 * replaces the categories list and notifies the adapter, and each bind reads the list by position.
 */
package c.a.a.a.f.catmain;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.MAffCatMain;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class CatMainAdapter extends RecyclerView.Adapter<CatMainAdapter.CatMainViewHolder> {
    /**
     * Starts empty, so nothing is bound until the fragment assigns the list read from the
     * database.
     */
    public List<MAffCatMain> categories = EmptyList.INSTANCE;

    public final class CatMainViewHolder extends RecyclerView.ViewHolder {
        public CatMainViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }

    public void onBindViewHolder(CatMainViewHolder catMainViewHolder, int i) {
        Intrinsics.checkNotNullParameter(catMainViewHolder, "holder");
        MAffCatMain category = this.categories.get(i);
        View view = catMainViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        TextView textView = (TextView) view.findViewById(R.id.txtTitle);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.txtTitle");
        textView.setText(category.getName());
        View view2 = catMainViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
        Glide.with(view2.getContext()).load("file:///android_asset/affimage/" + category.getImage() + ".webp").into((ImageView) catMainViewHolder.itemView.findViewById(R.id.imageView));
        // Holder and category are captured on each bind, so a recycled cell opens the category it
        // shows now.
        catMainViewHolder.itemView.setOnClickListener(new CatMainClickListener(catMainViewHolder, category));
    }

    public CatMainViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.aff_catmain_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026main_item, parent, false)");
        return new CatMainViewHolder(inflate);
    }

    public int getItemCount() {
        return this.categories.size();
    }
}
