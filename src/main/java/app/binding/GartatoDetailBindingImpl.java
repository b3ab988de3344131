/*
 * Binds a detail layout's progress view to the download progress of the current view model.
 * setViewModel and changes to the downloader's observable progress state set bits in mDirtyFlags
 * and call requestRebind. The data-binding runtime then runs executeBindings, which takes the
 * flags and zeroes them, re-registers the observer on the current progress field, and shows, hides
 * or updates the progress view. Every read and write of the flags inside these methods happens
 * under synchronized(this), so a bit set from another thread cannot fall between the read and the
 * clear.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.media.ConvertState;
import app.media.FileDownloader;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.general.MyProgressView;
import com.solrito.lawofattraction.ui.gartato.detail.GartatoDetailViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

public class GartatoDetailBindingImpl extends GartatoDetailBinding  {

    /**
     * Maps each layout id to its slot in the array that mapBindings fills; slot 0, the root, and
     * slot 1, the progress view, have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.exoPlayView, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.ad_frame, 7);
        sViewsWithIds.put(R.id.txtTitle, 8);
        sViewsWithIds.put(R.id.txtDes, 9);
        sViewsWithIds.put(R.id.btnDownload, 10);
        sViewsWithIds.put(R.id.adView, 11);
    }

    public GartatoDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree into an array of 12 slots, indices 0 to 11,
        // which the private constructor casts to each view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private GartatoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 holds the progress state, which
        // onFieldChange() dispatches on.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[7]
            , (LinearLayout) bindings[11]
            , (AppBarLayout) bindings[2]
            , (FloatingActionButton) bindings[10]
            , (PlayerView) bindings[4]
            , (ProgressBar) bindings[5]
            , (MyProgressView) bindings[1]
            , (Toolbar) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (VideoView) bindings[3]
            );
        // Clearing the tags on the root and on the progress view removes the markers that
        // mapBindings used to find them.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressView.setTag(null);
        // Storing this binding under R.id.dataBinding lets DataBindingUtil.getBinding(root) return
        // it later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x4 makes the first pass bind everything, because executeBindings() tests against the mask 0x7.
            mDirtyFlags = 0x4L;
        }
        // The first executeBindings pass is scheduled here rather than run inline.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the flags instead of OR-ing is enough, because 0x4 alone passes the 0x7
            // test and rebinds everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view model is the only variable (id 1, as setViewModel notifies).
        if (variableId == 1) {
            setViewModel((GartatoDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GartatoDetailViewModel viewModel = mViewModel;
        // 0 is View.VISIBLE, the value kept unless the Finished branch below sets 8.
        int progressVisibility = 0;
        ConvertState state = null;
        // Every bit this class sets lies inside 0x7, so any one of them, for example 0x1 after a
        // progress change, rebinds the whole view; 0 skips both blocks.
        long changedFlags = dirtyFlags & 0x7L;

        if (changedFlags != 0) {
            FileDownloader viewModelDownloader;
            // The view model and its downloader can both be null; each missing link leaves the
            // progress field null, which still reaches updateRegistration.
            if (viewModel != null) {
                viewModelDownloader = viewModel.downloader;
            } else {
                viewModelDownloader = null;
            }
            ObservableField viewModelDownloaderProgressState;
            if (viewModelDownloader != null) {
                viewModelDownloaderProgressState = viewModelDownloader.progressState;
            } else {
                viewModelDownloaderProgressState = null;
            }
            // observe the downloader's progress state as local field 0
            updateRegistration(0, viewModelDownloaderProgressState);
            // With a null field, updateRegistration drops the earlier registration on local field
            // 0, so a replaced view model stops driving this view and the state stays null.
            if (viewModelDownloaderProgressState != null) {
                state = (ConvertState) viewModelDownloaderProgressState.get();
            }
        }
        if (changedFlags != 0) {
            MyProgressView progressView = this.progressView;
            // progressVisibility stays 0 unless the Started check fails and the Finished check
            // passes, which sets 8 (View.GONE); when both checks fail and the state is not a
            // ConvertState.Progress, the pass throws NoWhenBranchMatchedException before touching
            // the view.
            if (!s.p.b.j_2.a(state, ConvertState.Started.INSTANCE)) {
                if (s.p.b.j_2.a(state, ConvertState.Finished.INSTANCE)) {
                    progressVisibility = 8;
                } else if (!(state instanceof ConvertState.Progress)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }
            // Visibility is applied before the progress values on every pass that reaches this
            // block.
            progressView.setVisibility(progressVisibility);
            // Only a Progress state updates the bar and the label, so under Started or Finished
            // the last numbers stay on the view; for example, progress 42 sets the bar to 42 and
            // the text to "42%".
            if (state instanceof ConvertState.Progress) {
                ConvertState.Progress progressState = (ConvertState.Progress) state;
                progressView.setProgress((int) progressState.progress);
                progressView.setText((int) progressState.progress + "%");
            }
        }
    }
    @Override
    public void setViewModel(GartatoDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model; executeBindings then rereads viewModel.downloader, so
            // the new model's progress field replaces the old registration.
            mDirtyFlags |= 0x2L;
        }
        // 1 is the variable id that setVariable accepts, so observers of this binding learn that
        // viewModel changed.
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the progress state registered in executeBindings, is the only observed
        // field; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDownloaderProgressState((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDownloaderProgressState(ObservableField ViewModelDownloaderProgressState, int fieldId) {
        // fieldId 0 is what ObservableField.set reports for a whole-value change; returning true
        // tells the runtime to schedule a rebind, and 0x1 makes that pass reread the state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setViewModel, invalidateAll or progress change until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 0x1: progress state changed, 0x2: view model set, 0x4: initial full bind
	public long mDirtyFlags = 0xffffffffffffffffL;
}
