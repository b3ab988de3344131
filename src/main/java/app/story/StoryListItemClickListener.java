/*
 * Opens a story from the main list on row click, passing it as the "item" extra. A null item does
 * nothing. Content containing an HTML-like tag opens the web details screen, and other content
 * opens the plain details screen.
 */
package app.story;

import android.content.Context;
import android.view.View;

import com.solrito.lawofattraction.model.StoryItem;
import com.solrito.lawofattraction.ui.story.StoryDetailsActivity;
import com.solrito.lawofattraction.ui.story.WebStoryDetailsActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Pair;
import org.jetbrains.anko.internals.AnkoInternals;

public final class StoryListItemClickListener implements View.OnClickListener {
    public final StoryListAdapter adapter;
    public final StoryItem item;

    @Override
    public final void onClick(View view) {
        StoryItem storyItem = this.item;
        if (storyItem != null) {
            Context context = view.getContext();
            // Content containing HTML tags opens in the web details screen
            Matcher matcher = Pattern.compile(".*\\<[^>]+>.*", Pattern.DOTALL).matcher(storyItem.getContent());
            if (matcher.matches()) {
                AnkoInternals.internalStartActivity(context, WebStoryDetailsActivity.class, new Pair[]{new Pair<>("item", storyItem)});
            } else {
                AnkoInternals.internalStartActivity(context, StoryDetailsActivity.class, new Pair[]{new Pair<>("item", storyItem)});
            }
        }
    }

    /**
     * Only the adapter and the story are stored; the position argument is not kept.
     */
    public StoryListItemClickListener(StoryListAdapter storyListAdapter, int i, StoryItem storyItem) {
        this.adapter = storyListAdapter;
        this.item = storyItem;
    }
}
