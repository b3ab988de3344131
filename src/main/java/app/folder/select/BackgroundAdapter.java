/*
 * Grid adapter that shows each name in backgrounds as an image loaded by Glide from the app's bg
 * asset folder, and reports the tapped name through listener.
 */
package app.folder.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solrito.lawofattraction.R;

import java.util.List;

public final class BackgroundAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list, so getItemCount returns 0 until the dialog assigns names. Replacing
     * the list needs a notifyDataSetChanged call afterwards.
     */
    public List<String> backgrounds = kotlin.collections.EmptyList.INSTANCE;
    /**
     * Stays null until it is set. A click before then ends in throw null inside
     * BackgroundClickListener.
     */
    public BackgroundAdapter.OnBackgroundSelectedListener listener ;

    public interface OnBackgroundSelectedListener {
        void onBackgroundSelected(String name);
    }

    public static final class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public BackgroundViewHolder(View itemView) {
            super(itemView);
            s.p.b.j_2.e(itemView, "itemView");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        s.p.b.j_2.e(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_item, parent, false);
        return new BackgroundViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        s.p.b.j_2.e(holder, "holder");
        BackgroundViewHolder h = (BackgroundViewHolder) holder;
        String bg = backgrounds.get(position);
        String path = "file:///android_asset/bg/";

        Glide.with(h.itemView.getContext()).load(path+bg).into((ImageView) h.itemView.findViewById(R.id.imageView));
        // Each bind attaches a new listener, so a recycled row reports the name of the item it now
        // shows, not the one it showed before.
        h.itemView.setOnClickListener(new BackgroundClickListener(this,bg));
    }

    @Override
    public int getItemCount() {
        return backgrounds.size();
    }
}
