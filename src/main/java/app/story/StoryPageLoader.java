/*
 * Turns each page number it receives into the value returned by l.o.a.j. It hands l.o.a.j a block
 * that runs a new StoriesFetchCoroutine for that number inside a LiveDataScope of
 * Resource<Stories>.
 */
package app.story;

import com.solrito.lawofattraction.ui.story.StoryListViewModel;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveDataScope;
import app.data.resource.Resource;
import com.solrito.lawofattraction.model.Stories;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class StoryPageLoader<I, O> implements Function {
    public final StoryListViewModel viewModel;

    @Override
    public Object apply(Object o) {
        // The input must be an Integer, otherwise the cast throws; a null number is passed on
        // unchanged to the coroutine.
        Integer num = (Integer) o;
        return l.o.a.j(null, 0L, (Function2<LiveDataScope<Resource<Stories>>, Continuation<? super Unit>, Object>) (scope, completion) -> new StoriesFetchCoroutine(num, this).fetch(scope, completion), 3);
    }

    public StoryPageLoader(StoryListViewModel storyListViewModel) {
        this.viewModel = storyListViewModel;
    }
}
