/*
 * Binds bookmarked stories into a RecyclerView list. Each row shows a 1-based number and the
 * title, and gets fresh listeners that open the story (StoryItemClickListener) or delete it from
 * the database (StoryDeleteClickListener). The adapter only reads the public items field.
 */
package app.story;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.StoryItem;
import com.solrito.lawofattraction.ui.story.StoryBookmarkActivity;


import java.util.List;

public final class StoryBookmarkAdapter extends RecyclerView.Adapter<StoryBookmarkAdapter.ViewHolder> {
    /**
     * Replaced as a whole from outside the adapter; until then it is an immutable empty list.
     */
    public List<StoryItem> items;
    public final StoryBookmarkActivity activity;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        StoryItem storyItem = this.items.get(i);
        View view = viewHolder.itemView;
        TextView numberView = (TextView) view.findViewById(R.id.txtNum);
        // Position 0 shows "1" and position 4 shows "5".
        numberView.setText(String.valueOf(i + 1));
        TextView titleView = (TextView) view.findViewById(R.id.txtTitle);
        titleView.setText(storyItem.getTitle());
        // Listeners are built on every bind, so a recycled row always acts on the item it now
        // shows.
        view.setOnClickListener(new StoryItemClickListener(view, this, i, storyItem));
        ((ImageView) view.findViewById(R.id.btndelete)).setOnClickListener(new StoryDeleteClickListener(this, i, storyItem));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.story_bookmark_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    public StoryBookmarkAdapter(StoryBookmarkActivity storyBookmarkActivity) {
        super();
        this.activity = storyBookmarkActivity;
        // Starting empty makes getItemCount return 0 before any bookmarks are set.
        this.items = kotlin.collections.EmptyList.INSTANCE;
    }
}
