/*
 * Binds a recordings layout to its view model: the title text follows the view model's current
 * item, and the left and right images seek its audio player back or forward by 5000 ms.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock, attaches the click listeners on a full pass, and
 * writes the title only when it differs from what the TextView shows. The two ItemClickListener
 * instances carry ids 1 and 2, the cases that onItemClick handles; it reads mViewModel at click
 * time, so a later setViewModel redirects clicks without attaching the listeners again.
 */
package app.binding;

import android.media.MediaPlayer;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.media.AudioPlayer;
import app.ui.adapter.ItemClickListener;

import co.mobiwise.library.MusicPlayerView;

import com.romainpiel.shimmer.ShimmerTextView;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.RecorderItem;
import com.solrito.lawofattraction.ui.affirmation.myrecord.MyRecordedViewModel;

import java.util.Objects;

public class MyRecordedBindingImpl extends MyRecordedBinding  implements ItemClickListener.ClickCallback {

    /**
     * Maps layout ids to slots 5 to 8; slots 0 to 4 hold the root, the title, the two images and
     * the included layout, which have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RelativeLayout mboundView0;

    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.head, 5);
        sViewsWithIds.put(R.id.mpv, 6);
        sViewsWithIds.put(R.id.shimmerTextView, 7);
        sViewsWithIds.put(R.id.recycleView, 8);
    }

    public MyRecordedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 9 slots, indices 0 to 8, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private MyRecordedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange() always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[5]
            , (MusicPlayerView) bindings[6]
            , (RecyclerView) bindings[8]
            , (ShimmerTextView) bindings[7]
            , (TextView) bindings[1]
            );
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // the included layout's root must be a LinearLayout
        if (bindings[4] != null) {
            View includedRoot = (View) bindings[4];
            Objects.requireNonNull(includedRoot, "rootView");
            LinearLayout includedLayout = (LinearLayout) includedRoot;
        }
        this.titleText.setTag(null);
        // Registers this binding on the root under R.id.dataBinding so it can be found from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // The ids given here are the values onItemClick switches on: 1 for the left image and 2
        // for the right, as executeBindings attaches them.
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        synchronized(this) {
            // 0x2 marks a full bind: it attaches the listeners and, because it lies inside the 0x3
            // mask, it also binds the title.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the viewModel variable, the id notifyPropertyChanged uses in setViewModel.
        if (variableId != 1) {
            return false;
        }
        setViewModel((MyRecordedViewModel) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyRecordedViewModel viewModel = mViewModel;
        String viewModelText = null;
        boolean textDiffers = true;
        // Either stored bit, 0x1 for a new view model or 0x2 for a full bind, sends the pass down
        // the title path.
        long viewModelFlags = dirtyFlags & 0x3L;
        RecorderItem viewModelCurrentItem;
        boolean viewModelItemIsNullViewModelCurrentItem;

        if (viewModelFlags != 0) {
            if (viewModel != null) {
                viewModelCurrentItem = viewModel.currentItem;
            } else {
                viewModelCurrentItem = null;
            }
            // 0x4 and 0x8 exist only in this pass's local copy: 0x4 asks for the item's title, and
            // 0x8 records that the empty string will be used.
            viewModelItemIsNullViewModelCurrentItem = viewModelCurrentItem == null;
            if (viewModelFlags != 0) {
                if (viewModelItemIsNullViewModelCurrentItem) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        } else {
            // Without 0x1 or 0x2, nothing below reads the view model.
            viewModelCurrentItem = null;
            viewModelItemIsNullViewModelCurrentItem = false;
        }
        // The title is read only when 0x4 is set, which happens only for a non-null item, so
        // getTitle never runs on null.
        String viewModelCurrentItemTitle = (dirtyFlags & 0x4L) != 0 && viewModelCurrentItem != null
                ? viewModelCurrentItem.getTitle() : null;
        long textFlags = 0x3L & dirtyFlags;
        if (textFlags != 0) {
            // A null view model or a null current item gives an empty title; otherwise the text is
            // the item's title, which may itself be null.
            viewModelText = viewModelItemIsNullViewModelCurrentItem ? "" : viewModelCurrentItemTitle;
        }
        // The listeners are attached only on a full pass, because they hold no view-model data and
        // onItemClick looks the view model up on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageLeft.setOnClickListener(mCallback1);
            this.imageRight.setOnClickListener(mCallback2);
        }
        if (textFlags != 0) {
            TextView titleText = this.titleText;
            // Example: a new "Morning" over a shown "Morning" held in a different object reaches
            // the character loop, finds all 7 characters equal and returns without setText;
            // "Evening" breaks at index 0 and is set.
            CharSequence oldText = titleText.getText();
            // skip setText when the text is unchanged
            if (viewModelText != oldText && (viewModelText != null || oldText.length() != 0)) {
                if ((Object) viewModelText instanceof Spanned) {
                    if (viewModelText.equals(oldText)) {
                        // These returns leave the method entirely, so any binding step added later must
                        // go before this block or it is skipped whenever the title is unchanged.
                        return;
                    }
                } else {
                    compare: {
                        // Both null counts as equal, and one null with one non-null counts as
                        // different.
                        if ((viewModelText == null) == (oldText == null)) {
                            if (viewModelText != null) {
                                int length = viewModelText.length();
                                if (length == oldText.length()) {
                                    for (int index = 0; index < length; index++) {
                                        if (viewModelText.charAt(index) != oldText.charAt(index)) {
                                            break compare;
                                        }
                                    }
                                    textDiffers = false;
                                }
                            } else {
                                textDiffers = false;
                            }
                        }
                    }
                    if (!textDiffers) {
                        return;
                    }
                }
                // A null title reaches here only over non-empty text, and TextView shows null as
                // empty text.
                titleText.setText(viewModelText);
            }
        }
    }
    @Override
    public void setViewModel(MyRecordedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 alone passes the 0x3 mask, so the title is rebound while the listeners, tied to
            // 0x2, are left in place.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the viewModel variable id, matching setVariable.
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any setViewModel or invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // Read when the tap lands, so the view model current at that moment is used; with no view
        // model or no player, the tap does nothing.
        MyRecordedViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(callbackArg_0) {
            case 2: {
                // skip forward 5 seconds
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    AudioPlayer player = viewModel.musicPlayer;
                    if (player != null) {
                        MediaPlayer mediaPlayer = player.mediaPlayer;
                        // savedPosition is first overwritten with the live position, so each tap
                        // builds on where playback actually is.
                        player.savedPosition = mediaPlayer.getCurrentPosition();
                        // For example, at 12000 ms a forward tap stores and seeks to 17000.
                        player.savedPosition += 5000;
                        player.mediaPlayer.seekTo(player.savedPosition);
                    }
                }
                break;
            }
            case 1: {
                // skip back 5 seconds
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    AudioPlayer player = viewModel.musicPlayer;
                    if (player != null) {
                        MediaPlayer mediaPlayer = player.mediaPlayer;
                        player.savedPosition = mediaPlayer.getCurrentPosition();
                        // For example, at 12000 ms a back tap seeks to 7000; at 3000 ms to 0.
                        player.savedPosition = Math.max(0, player.savedPosition - 5000);
                        player.mediaPlayer.seekTo(player.savedPosition);
                    }
                }
                break;
            }
        }
    }

    // 0x1: view model set, 0x2: initial full bind
	public long mDirtyFlags = 0xffffffffffffffffL;
}
