/*
 * Declares the data-binding base for a detail screen: it exposes a frame, the progress view and a
 * view-model slot, and leaves the binding logic to a subclass. The ViewDataBinding superclass owns
 * the dirty-check and observer machinery, while GartatoDetailBindingImpl supplies executeBindings
 * and observes the view model's download progress.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrito.lawofattraction.general.MyProgressView;
import com.solrito.lawofattraction.ui.gartato.detail.GartatoDetailViewModel;

public abstract class GartatoDetailBinding extends ViewDataBinding {
    /**
     * Set through setViewModel, which also schedules a rebind; assigning the field directly
     * changes nothing on screen.
     */
    public GartatoDetailViewModel mViewModel;

    public final FrameLayout frameLayout;

    public final MyProgressView progressView;

    public GartatoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameLayout,
            LinearLayout adView, AppBarLayout appBarLayout,
            FloatingActionButton btnDownload, PlayerView exoPlayView,
            ProgressBar progressBar, MyProgressView progressView,
            Toolbar toolbar, TextView txtDes,
            TextView txtTitle, VideoView videoview) {
        // _localFieldCount sizes the superclass's table of observed fields; the Impl passes 1 for
        // the progress state.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.progressView = progressView;
    }

    /**
     * Implementations store the model and set a dirty bit, so the next executeBindings() pass rereads the
     * downloader state.
     */
    public abstract void setViewModel(GartatoDetailViewModel viewModel);
}
