/*
 * Opens a video from the list on row click. It builds the local file path the same way as
 * VideoListAdapter. A video with a code and no local file plays online in TestDailymotionActivity
 * with that code, and every other video opens VideoDetailActivity with the item.
 */
package app.video;

import android.content.Context;
import android.view.View;

import app.media.MediaType;
import app.media.StyleConfig;

import com.solrito.lawofattraction.model.VideoItem;
import com.solrito.lawofattraction.ui.video.details.TestDailymotionActivity;
import com.solrito.lawofattraction.ui.video.details.VideoDetailActivity;
import com.solrito.lawofattraction.ui.video.list.VideoListViewModel;

import java.io.File;
import kotlin.Pair;
import org.jetbrains.anko.internals.AnkoInternals;

public final class VideoItemClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final VideoItem item;

    @Override
    public final void onClick(View view) {
        VideoListViewModel videoListViewModel = this.adapter.viewModel;
        VideoItem videoItem = this.item;
        String videoDir = videoListViewModel.context.getApplicationInfo().dataDir + "/video/";
        File file = new File(videoDir, s.u.g.q(StyleConfig.resolveMediaUrl(videoItem.getName(), MediaType.VIDEO), "/", null, 2));
        // Videos with a code that are not downloaded are played online
        if (videoItem.getCode() != null && !file.exists()) {
            Context context = view.getContext();
            AnkoInternals.internalStartActivity(context, TestDailymotionActivity.class, new Pair[]{new Pair<>("code", videoItem.getCode())});
            return;
        }
        // Reached for a null code, or for a code whose file is already stored; both cases open the
        // detail screen with the full item.
        Context context = view.getContext();
        AnkoInternals.internalStartActivity(context, VideoDetailActivity.class, new Pair[]{new Pair<>("item", videoItem)});
    }

    public VideoItemClickListener(VideoListAdapter videoListAdapter, VideoItem videoItem) {
        this.adapter = videoListAdapter;
        this.item = videoItem;
    }
}
