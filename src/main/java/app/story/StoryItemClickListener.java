/*
 * Opens a bookmarked story on row click. It chooses the web details screen when the content
 * contains anything shaped like an HTML tag, and the plain details screen otherwise. Either way
 * the story travels as the "item" extra.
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

public final class StoryItemClickListener implements View.OnClickListener {
    public final View itemView;
    public final StoryItem item;

    @Override
    public final void onClick(View view) {
        // Content containing HTML tags opens in the web details screen
        Matcher matcher = Pattern.compile(".*\\<[^>]+>.*", Pattern.DOTALL).matcher(this.item.getContent());
        if (matcher.matches()) {
            Context context = this.itemView.getContext();
            AnkoInternals.internalStartActivity(context, WebStoryDetailsActivity.class, new Pair[]{new Pair<>("item", this.item)});
            return;
        }
        Context context = this.itemView.getContext();
        AnkoInternals.internalStartActivity(context, StoryDetailsActivity.class, new Pair[]{new Pair<>("item", this.item)});
    }

    public StoryItemClickListener(View view, StoryBookmarkAdapter storyBookmarkAdapter, int i, StoryItem storyItem) {
        this.itemView = view;
        this.item = storyItem;
    }
}
