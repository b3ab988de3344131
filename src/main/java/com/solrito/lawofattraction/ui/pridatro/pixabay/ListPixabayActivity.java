/*
 * Shows a two-column grid of remote pictures and returns the tapped one to the caller. onCreate
 * starts PageLoader, which fetches and parses every page off the main thread. Its onPostExecute
 * then appends the collected addresses to imageUrls on the main thread and refreshes ImageAdapter,
 * which reads from the same list. The list is filled once, so the grid stays empty until all pages
 * have been read or a read fails.
 */
package com.solrito.lawofattraction.ui.pridatro.pixabay;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaType;
import app.media.StyleConfig;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.PictureQuote;
import com.solrito.lawofattraction.model.Pictures;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Image list the vision board editor opens for request 1023. It lists the pictures of the content
 * server (every page of GET picture?page=N) and returns the tapped one's address as PIXAIMAGE_URL.
 */
public final class ListPixabayActivity extends AppCompatActivity {
    /**
     * PageLoader writes to this list, only on the main thread, and ImageAdapter reads from it; its
     * size is the grid's item count.
     */
    public final List<String> imageUrls = new ArrayList<>();
    public final ImageAdapter adapter = new ImageAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_pixabay);
        RecyclerView recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        new PageLoader().execute();
    }

    /**
     * Hands the chosen image's address back to the editor and closes the list.
     */
    public void onImageChosen(String url) {
        setResult(Activity.RESULT_OK, new Intent().putExtra("PIXAIMAGE_URL", url));
        finish();
    }

    /**
     * Reads the picture pages one after the other until last_page and turns each file name into its
     * media address.
     */
    public final class PageLoader extends AsyncTask<Void, Void, List<String>> {
        @Override
        protected List<String> doInBackground(Void... voids) {
            List<String> urls = new ArrayList<>();
            // lastPage starts at 1 so that page 1 is always read. Each response then sets the real
            // bound: a last_page of 3 reads pages 1, 2 and 3.
            int page = 1;
            int lastPage = 1;
            try {
                while (page <= lastPage) {
                    Pictures pictures;
                    // try-with-resources closes each page's stream, also when parsing throws.
                    try (Reader reader = new InputStreamReader(new URL(StyleConfig.baseUrl() + "picture?page=" + page).openStream(), "UTF-8")) {
                        pictures = new Gson().fromJson(reader, Pictures.class);
                    }
                    for (PictureQuote picture : pictures.getData()) {
                        // Pictures without a quotes value are skipped, so the grid can have fewer
                        // cells than the pages have entries.
                        if (picture.getQuotes() != null) {
                            urls.add(StyleConfig.resolveMediaUrl(picture.getQuotes(), MediaType.PHOTO));
                        }
                    }
                    lastPage = pictures.getLast_page();
                    page++;
                }
            } catch (Exception e) {
                // The pages read so far are still listed.
            }
            return urls;
        }

        @Override
        protected void onPostExecute(List<String> urls) {
            // This runs on the main thread, so imageUrls is changed only there and the adapter
            // sees it whole.
            imageUrls.addAll(urls);
            adapter.notifyDataSetChanged();
        }
    }

    public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            String url = imageUrls.get(position);
            Glide.with(ListPixabayActivity.this).load(url).placeholder(R.drawable.blank).into((ImageView) holder.itemView.findViewById(R.id.imageView));
            // The lambda captures this position's url, and each bind sets a new listener, so a
            // recycled holder opens its current image.
            holder.itemView.setOnClickListener(view -> onImageChosen(url));
        }

        @Override
        public int getItemCount() {
            return imageUrls.size();
        }

        public final class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
