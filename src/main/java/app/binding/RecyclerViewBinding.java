/*
 * Declares a data-binding base for a toolbar-and-list layout that keeps the progress bar and the
 * list as public fields. It declares no view model, so a subclass has no variable to bind, and
 * RecyclerViewBindingImpl binds no expressions.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class RecyclerViewBinding extends ViewDataBinding {
    public final ProgressBar progressBar;

    /**
     * Filled from the constructor's recycleView argument; the field and the parameter are spelled
     * differently.
     */
    public final RecyclerView recyclerView;

    public RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout adView, AppBarLayout appBarLayout, FloatingActionButton fab,
            ProgressBar progressBar, RecyclerView recycleView, Toolbar toolbar,
            CollapsingToolbarLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recycleView;
    }
}
