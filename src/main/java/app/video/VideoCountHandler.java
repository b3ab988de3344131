/*
 * Function that passes Dispatchers.IO and a block to l.o.a.j and returns the result. The block
 * fetches videos for the input, cast to Integer, through VideoListFetchCoroutine.
 */
package app.video;

import com.solrito.lawofattraction.ui.video.list.VideoListViewModel;

import kotlinx.coroutines.Dispatchers;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveDataScope;
import app.data.resource.Resource;
import com.solrito.lawofattraction.model.Videos;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class VideoCountHandler<I, O> implements Function {
  public final VideoListViewModel model;

  public VideoCountHandler(VideoListViewModel model) {
    this.model = model;
  }

  @Override
  public final Object apply(Object input) {
    // The cast sits inside the block, so a non-Integer input throws ClassCastException only when
    // the block runs, not in apply.
    return l.o.a.j(Dispatchers.getIO(), 0L, (Function2<LiveDataScope<Resource<Videos>>, Continuation<? super Unit>, Object>) (scope, completion) -> new VideoListFetchCoroutine((Integer) input, this).fetch(scope, completion), 2);
  }
}
