/*
 * Shows the video list as RecyclerView rows, each with a title, a Glide-loaded thumbnail, a row
 * click handler and a download button. Each bind checks whether the video's file exists under the
 * app data dir's video folder and records the answer on the button as tag "dl" or "ol".
 * VideoDownloadClickListener reads that tag to choose delete or download. Binding one of the last
 * three rows asks the view model for the next page.
 */
package app.video;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaType;
import app.media.StyleConfig;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.VideoItem;
import com.solrito.lawofattraction.ui.video.list.VideoListViewModel;


import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    public List<VideoItem> items;
    public final VideoListViewModel viewModel;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        VideoItem videoItem = this.items.get(position);
        // Request the next page when one of the last items is bound
        if (position > this.items.size() - 4) {
            // Example: with 10 items, binding position 7, 8 or 9 each calls fetchNextPage.
            this.viewModel.fetchNextPage();
        }
        View view = viewHolder.itemView;
        TextView textView = (TextView) view.findViewById(R.id.txtTitle);
        textView.setText(videoItem.getTitle());
        String resolveMediaUrl = StyleConfig.resolveMediaUrl(videoItem.getImage(), MediaType.VIDEO);
        View imageItemView = viewHolder.itemView;
        // The blank placeholder shows until the image loads; DiskCacheStrategy.ALL caches both the
        // source and the resized image on disk.
        RequestBuilder<Drawable> requestBuilder = Glide.with(imageItemView.getContext()).load(resolveMediaUrl).placeholder(R.drawable.blank).diskCacheStrategy(DiskCacheStrategy.ALL);
        View targetView = viewHolder.itemView;
        requestBuilder.into((ImageView) targetView.findViewById(R.id.imageView));
        viewHolder.itemView.setOnClickListener(new VideoItemClickListener(this, videoItem));
        View downloadItemView = viewHolder.itemView;
        ((ImageView) downloadItemView.findViewById(R.id.btnDownload)).setOnClickListener(new VideoDownloadClickListener(this, viewHolder, videoItem, position));
        VideoListViewModel videoListViewModel = this.viewModel;
        View statusItemView = viewHolder.itemView;
        ImageView imageView = (ImageView) statusItemView.findViewById(R.id.btnDownload);
        // The tag tells the download button whether the video is already stored locally
        String videoDir = videoListViewModel.context.getApplicationInfo().dataDir + "/video/";
        // This path rule must match the one in the listeners, so the tag agrees with the file they
        // play or delete.
        String fileName = s.u.g.q(StyleConfig.resolveMediaUrl(videoItem.getName(), MediaType.VIDEO), "/", null, 2);
        // Both branches set the tag and the icon, so a recycled row never keeps the previous
        // video's state.
        if (new File(videoDir, fileName).exists()) {
            imageView.setImageResource(R.drawable.ic_dl);
            imageView.setTag("dl");
        } else {
            imageView.setTag("ol");
            imageView.setImageResource(R.drawable.ic_download);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // There is only one view type, so viewType is not consulted.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    public VideoListAdapter(VideoListViewModel videoListViewModel) {
        super();
        this.viewModel = videoListViewModel;
        this.items = new ArrayList();
    }
}
