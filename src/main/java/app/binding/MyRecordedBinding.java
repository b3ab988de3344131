/*
 * Declares the data-binding base for a recordings screen. It exposes the left and right images,
 * the title text and a view-model slot, and MyRecordedBindingImpl supplies the title binding and
 * the click handling for the two images.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.mobiwise.library.MusicPlayerView;

import com.romainpiel.shimmer.ShimmerTextView;
import com.solrito.lawofattraction.ui.affirmation.myrecord.MyRecordedViewModel;

public abstract class MyRecordedBinding extends ViewDataBinding {
    /**
     * Written by setViewModel; executeBindings and the click handler read it when they run, not
     * when it is assigned.
     */
    public MyRecordedViewModel mViewModel;

    public final ImageView imageLeft;

    public final ImageView imageRight;

    public final TextView titleText;

    public MyRecordedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageLeft, ImageView imageRight, RelativeLayout rootLayout,
            MusicPlayerView mpv, RecyclerView recycleView,
            ShimmerTextView shimmerTextView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.titleText = titleText;
    }

    public abstract void setViewModel(MyRecordedViewModel viewModel);
}
