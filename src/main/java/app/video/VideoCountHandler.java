package app.video;

import com.solrito.lawofattraction.ui.video.list.VideoListViewModel;

import j.a.i0;

public final class VideoCountHandler<I, O> implements l.c.a.c.a {
  public final VideoListViewModel model;

  public VideoCountHandler(VideoListViewModel model) {
    this.model = model;
  }

  /**
   * Input must be an Integer; any other type fails the cast with ClassCastException.
   */
  @Override
  public final Object d(Object input) {
    return l.o.a.j(i0.b_3, 0L, new VideoListFetchCoroutine((Integer) input, null, this), 2);
  }
}
