/*
 * Inflates the video list layout with no parent and keeps its root RelativeLayout and the view
 * with id progressBar as fields, so callers reach both without their own lookups and pass getRoot
 * to setContentView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.solrito.lawofattraction.R;

/**
 * View binding of activity_video_list (the ProgressToolbarBinding shape): keeps the root and the
 * progress bar.
 */
public final class ActivityVideoListBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final ProgressBar progressBar;

    public ActivityVideoListBinding(RelativeLayout rootLayout, ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ActivityVideoListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_video_list, null, false);
        // The casts require the layout's root to be a RelativeLayout and the progressBar id to be
        // a ProgressBar.
        return new ActivityVideoListBinding((RelativeLayout) root, (ProgressBar) root.findViewById(R.id.progressBar));
    }
}
