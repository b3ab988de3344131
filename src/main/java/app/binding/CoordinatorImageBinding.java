/*
 * Holds typed references to views of a layout rooted at a CoordinatorLayout, keeping the root and
 * two header ImageViews as public final fields. It extends no binding base class, so it observes
 * no data and schedules no rebinds; callers reach these views without a lookup.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CoordinatorImageBinding {
    public final CoordinatorLayout rootView;

    public final ImageView headerImage;

    public final ImageView headerImage2;

    public CoordinatorImageBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
            FloatingActionButton btnPlay, ImageView headerBg, ImageView headerImage, ImageView headerImageIv,
            ImageView headerImage2, ImageView headerImageIv2, CollapsingToolbarLayout collapsingToolbarLayout,
            TextView txtDes, TextView txtTitle) {
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.headerImage2 = headerImage2;
    }
}
