package app.story;

import com.solrito.lawofattraction.ui.story.StoryListViewModel;

public final class StoryPageLoader<I, O> implements l.c.a.c.a {
    public final StoryListViewModel viewModel;

    @Override
    public Object d(Object o) {
        Integer num = (Integer) o;
        // Each page number is handed to a new StoriesFetchCoroutine for that page.
        return l.o.a.j(null, 0L, new StoriesFetchCoroutine(num, null, this), 3);
    }

    public StoryPageLoader(StoryListViewModel storyListViewModel) {
        this.viewModel = storyListViewModel;
    }
}
