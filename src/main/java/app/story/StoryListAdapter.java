/*
 * Shows the paged story list, where each null entry in items is a native ad slot and each non-null
 * entry is a numbered chapter row. getItemViewType maps each entry to a type, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then fills the chapter row or
 * hands the ad row to the view model's AdManager. Binding one of the last three rows posts the
 * next page number to the view model's currentPage while canLoadMore is set.
 */
package app.story;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.AdManager;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.StoryItem;
import com.solrito.lawofattraction.ui.story.StoryListViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.lifecycle.MutableLiveData;


public final class StoryListAdapter extends RecyclerView.Adapter<StoryListAdapter.ViewHolder> {
    private static final int CHAPTER_VIEW_TYPE = 0;
    /**
     * Set to 1 in the constructor; it must differ from CHAPTER_VIEW_TYPE or ad slots would be
     * inflated as chapter rows.
     */
    public final int adViewType;
    public List<StoryItem> items;
    public final StoryListViewModel viewModel;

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
    public int getItemViewType(int i) {
        return this.items.get(i) == null ? this.adViewType : CHAPTER_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        View view = viewHolder.itemView;
        // Runs on every bind, so rows animate again when they are recycled while scrolling.
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.item_animation_fall_down);
        viewHolder.itemView.startAnimation(animation);
        if (getItemViewType(i) == CHAPTER_VIEW_TYPE) {
            StoryItem storyItem = this.items.get(i);
            View chapterView = viewHolder.itemView;
            // Example: for items [A, null, B], position 2 shows 2 + 1 - 1 = 2.
            TextView numberView = (TextView) chapterView.findViewById(R.id.txtNum);
            // Ad slots (null entries) above the row are not counted.
            numberView.setText(String.valueOf(i + 1 - Collections.frequency(this.items.subList(0, i), null)));
            TextView titleView = (TextView) chapterView.findViewById(R.id.txtTitle);
            titleView.setText(storyItem != null ? storyItem.getTitle() : null);
            chapterView.setOnClickListener(new StoryListItemClickListener(this, i, storyItem));
        } else {
            View adView = viewHolder.itemView;
            AdManager adManager = this.viewModel.utils;
            // Ad rows carry no StoryItem; the inflated ad layout is passed to the AdManager
            // instead.
            adManager.loadNativeAd(adView);
        }
        // Request the next page when one of the last items is bound
        if (i > this.items.size() - 4) {
            StoryListViewModel storyListViewModel = this.viewModel;
            // Example: with 20 items, binding position 17, 18 or 19 each posts page + 1, so every
            // qualifying bind advances the page while canLoadMore stays true.
            if (storyListViewModel.canLoadMore) {
                MutableLiveData<Integer> pageData = storyListViewModel.currentPage;
                Integer page = pageData.getValue();
                // postValue delivers asynchronously; a null page stays null.
                pageData.postValue(page != null ? Integer.valueOf(page.intValue() + 1) : null);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // Type 0 gets the chapter layout; any other type gets the ad layout.
        if (i == CHAPTER_VIEW_TYPE) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chapter_item, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ads_native_small_layout, viewGroup, false);
        }
        return new ViewHolder(view);
    }

    public StoryListAdapter(StoryListViewModel storyListViewModel) {
        super();
        this.viewModel = storyListViewModel;
        this.adViewType = 1;
        this.items = new ArrayList();
    }
}
