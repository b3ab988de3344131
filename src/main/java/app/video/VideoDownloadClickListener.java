/*
 * Handles a video row's download button, using the "dl"/"ol" tag that VideoListAdapter sets on it.
 * A downloaded video gets a confirm dialog that deletes its file under the app data dir's video
 * folder and asks the adapter to rebind the row. Any other video gets a confirm dialog whose OK
 * goes to VideoDialogClickListener with the view model, the item and the adapter.
 */
package app.video;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.media.MediaType;
import app.media.StyleConfig;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.VideoItem;
import com.solrito.lawofattraction.ui.video.list.VideoListViewModel;

import java.io.File;

public final class VideoDownloadClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final VideoListAdapter.ViewHolder holder;
    public final VideoItem item;
    /**
     * Adapter position captured at bind time; it is used to rebind this row after a delete.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        View itemView = this.holder.itemView;
        ImageView imageView = (ImageView) itemView.findViewById(R.id.btnDownload);
        // "dl" marks a video that is already downloaded
        if (s.p.b.j_2.a(imageView.getTag(), "dl")) {
            new SweetAlertDialog(view.getContext(), SweetAlertDialog.ERROR_TYPE).setTitleText("Law of Attraction Space").setContentText("Are you sure delete this video?").setCancelText("Cancel").setCancelClickListener(CancelDialogListener.INSTANCE).setConfirmText("OK").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public final void onClick(SweetAlertDialog dialog) {
                    Context context = dialog.getContext();
                    // Uses the same dataDir + "/video/" folder and s.u.g.q file-name rule as
                    // VideoListAdapter and VideoItemClickListener, so the file deleted is the one
                    // they check.
                    String videoDir = context.getApplicationInfo().dataDir + "/video/";
                    String fileName = s.u.g.q(StyleConfig.resolveMediaUrl(VideoDownloadClickListener.this.item.getName(), MediaType.VIDEO), "/", null, 2);
                    File file = new File(videoDir, fileName);
                    // A missing file is skipped, and the row is still rebound.
                    if (file.exists()) {
                        file.delete();
                    }
                    // Rebinding reruns the file check in onBindViewHolder, which resets the tag to
                    // "ol" and shows the download icon.
                    VideoDownloadClickListener.this.adapter.notifyItemChanged(VideoDownloadClickListener.this.position);
                    dialog.dismissWithAnimation();
                }
            }).show();
            return;
        }
        VideoListViewModel videoListViewModel = this.adapter.viewModel;
        VideoItem videoItem = this.item;
        VideoListAdapter videoListAdapter = this.adapter;
        // A tag other than "dl", including "ol" or no tag yet, lands here.
        new SweetAlertDialog(view.getContext(), SweetAlertDialog.WARNING_TYPE).setTitleText("Law of Attraction Space").setContentText("Are you sure download this video?").setCancelText("Cancel").setCancelClickListener(DismissDialogListener.INSTANCE).setConfirmText("OK").setConfirmClickListener(new VideoDialogClickListener(videoListViewModel, videoItem, videoListAdapter)).show();
    }

    public VideoDownloadClickListener(VideoListAdapter videoListAdapter, VideoListAdapter.ViewHolder viewHolder, VideoItem videoItem, int position) {
        this.adapter = videoListAdapter;
        this.holder = viewHolder;
        this.item = videoItem;
        this.position = position;
    }
}
