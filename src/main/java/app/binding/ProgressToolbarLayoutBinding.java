/*
 * Keeps the RelativeLayout root and the ProgressBar of a toolbar-and-list layout as public final
 * fields, built from views that the caller has already found. No data-binding base class is
 * involved, so there is no view model, no observer and no rebind scheduling.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ProgressToolbarLayoutBinding {
    public final RelativeLayout rootView;

    public final ProgressBar progressBar;

    public ProgressToolbarLayoutBinding(RelativeLayout rootView, LinearLayout adView,
            AppBarLayout appBarLayout, FloatingActionButton fab,
            ProgressBar progressBar, RecyclerView recycleView,
            Toolbar toolbar, CollapsingToolbarLayout toolbarLayout) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }
}
