/*
 * Starts playback of one chapter when its row is tapped. It first stores the chapter in the view
 * model, then picks the source. If the database holds a record for the chapter's id, it uses the
 * local path <dataDir>/downloads/audio_book_<id>; otherwise it derives a remote URL from the
 * chapter's audio value. Either way it starts MyAudioService with a play intent and attaches the
 * view model's player to the activity's PlayerView. The view model's activity must be set before a
 * click, or each check on it ends in a thrown exception.
 */
package app.audiobook.download;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.database.AudioBookDaoImpl;
import app.media.MediaType;
import app.media.StyleConfig;

import com.google.android.exoplayer2.ui.PlayerView;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.AudioBookChapter;
import com.solrito.lawofattraction.services.MyAudioService;
import com.solrito.lawofattraction.ui.audiobook.details.DetailsAudioBookActivity;
import com.solrito.lawofattraction.ui.audiobook.details.DetailsAudioBookViewModel;

import s.p.b.j_2;

public final class ChapterClickListener
  implements View.OnClickListener
{
  public final ChapterAdapter adapter;
  public final AudioBookChapter chapter;

  public ChapterClickListener(ChapterAdapter chapterAdapter, AudioBookChapter audioBookChapter)
  {
    this.adapter = chapterAdapter;
    this.chapter = audioBookChapter;
  }

  @Override
  public final void onClick(View view)
  {
    try
    {
      DetailsAudioBookViewModel model = this.adapter.viewModel;
      AudioBookChapter chapter = this.chapter;
      j_2.e(chapter, "audioBookChapter");
      // Stored before anything else, so the chosen chapter is recorded even if a later step
      // throws.
      model.bookChapters.set(chapter);
      DetailsAudioBookActivity playerActivity;
      if (((AudioBookDaoImpl)model.audioBookDB.audioBookDao()).countById(chapter.getId()) > 0)
      {
        // Play the downloaded file from local storage
        StringBuilder builder = new StringBuilder();
        Activity activity = model.activity;
        if (activity == null)
        {
          j_2.j("activity");
          throw null;
        }
        // For chapter id 7 this gives <dataDir>/downloads/audio_book_7, the same audio_book_<id>
        // name DownloadDialogFragment downloads to and DeleteConfirmHandler deletes.
        String path = builder.append(activity.getApplicationInfo().dataDir).append("/downloads/").append("audio_book_")
            .append(chapter.getId()).toString();
        DetailsAudioBookActivity serviceContext = model.activity;
        if (serviceContext == null)
        {
          j_2.j("activity");
          throw null;
        }
        // Same call as in the streaming branch, differing only in passing the local path instead
        // of a URL.
        Intent intent = MyAudioService.createPlayIntent(serviceContext, chapter.getTitle(), path, 0L);
        Activity starter = model.activity;
        if (starter == null)
        {
          j_2.j("activity");
          throw null;
        }
        starter.startService(intent);
        playerActivity = model.activity;
        if (playerActivity == null)
        {
          j_2.j("activity");
          throw null;
        }
      }
      else
      {
        // Stream the chapter from its remote location
        String name = c.n.a.a.a("YOUR_SECRET_KEY", chapter.getAudio());
        j_2.d(name, "name");
        // The chapter's audio value goes through c.n.a.a.a and then StyleConfig.resolveMediaUrl;
        // DownloadDialogFragment runs the same two steps, so streaming and downloading fetch the
        // same address.
        String url = StyleConfig.resolveMediaUrl(name, MediaType.AUDIO);
        DetailsAudioBookActivity serviceContext = model.activity;
        if (serviceContext == null)
        {
          j_2.j("activity");
          throw null;
        }
        Intent intent = MyAudioService.createPlayIntent(serviceContext, chapter.getTitle(), url, 0L);
        Activity starter = model.activity;
        if (starter == null)
        {
          j_2.j("activity");
          throw null;
        }
        starter.startService(intent);
        playerActivity = model.activity;
        if (playerActivity == null)
        {
          j_2.j("activity");
          throw null;
        }
      }
      ((PlayerView)playerActivity._$_findCachedViewById(R.id.exoPlayView)).setPlayer(model.myExoPlayer.player);
    }
    catch (Throwable thrown)
    {
      // Any throwable, checked ones included, leaves onClick unchanged even though onClick cannot
      // declare them.
      throw rethrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is erased at runtime, so the original throwable is thrown as-is; the
    // RuntimeException return type only lets callers write "throw rethrow(...)".
    throw (T) thrown;
  }
}
