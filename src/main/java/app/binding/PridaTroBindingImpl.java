/*
 * Wires eight buttons of a picker layout to the view model's showStickerPicker, passing on the
 * View that onItemClick receives. The constructor tags each button with a category string and
 * creates one ItemClickListener per button, numbered with that button's slot in the bindings
 * array. executeBindings attaches the listeners on a full pass, and onItemClick looks up
 * mViewModel when a click arrives. Every handled id makes the same call, so the buttons are told
 * apart by the view passed in, not by the id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.ItemClickListener;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.pridatro.PridaTroViewModel;

public class PridaTroBindingImpl extends PridaTroBinding implements ItemClickListener.ClickCallback {

    /**
     * btnClose, in slot 9, is the only view with an id entry; slots 1 to 8 are the buttons and
     * slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final FrameLayout mboundView0;

    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.btnClose, 9);
    }

    public PridaTroBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 10 slots, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PridaTroBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (Button) bindings[8]
            , (Button) bindings[6]
            , (Button) bindings[7]
            );
        // The asset button takes its tag from a string resource, while the other seven use literal
        // category names; setting them after super() replaces whatever tags the layout gave the
        // buttons.
        this.stickerAssetButton.setTag(this.stickerAssetButton.getResources().getString(R.string.stickerAssetTag));
        this.healthButton.setTag("health");
        this.jobsButton.setTag("jobs");
        this.loveButton.setTag("love");
        this.moneyButton.setTag("money");
        this.othersButton.setTag("others");
        this.stickerButton.setTag("sticker");
        this.travelButton.setTag("travel");
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each callback id equals its button's slot in bindings: others is 8, travel 7, sticker 6
        // and the rest 1 to 5, matching the assignments in executeBindings.
        mCallback8 = new ItemClickListener(this, 8);
        mCallback7 = new ItemClickListener(this, 7);
        mCallback5 = new ItemClickListener(this, 5);
        mCallback6 = new ItemClickListener(this, 6);
        mCallback3 = new ItemClickListener(this, 3);
        mCallback4 = new ItemClickListener(this, 4);
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        synchronized(this) {
            // 0x2 requests the full pass that attaches the listeners.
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
        setViewModel((PridaTroViewModel) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full pass (0x2) touches the views; 0x1 from setViewModel is cleared with no
        // visible work, because clicks read the view model live.
        if ((dirtyFlags & 0x2L) != 0) {
            this.stickerAssetButton.setOnClickListener(mCallback1);
            this.healthButton.setOnClickListener(mCallback2);
            this.jobsButton.setOnClickListener(mCallback3);
            this.loveButton.setOnClickListener(mCallback4);
            this.moneyButton.setOnClickListener(mCallback5);
            this.othersButton.setOnClickListener(mCallback8);
            this.stickerButton.setOnClickListener(mCallback6);
            this.travelButton.setOnClickListener(mCallback7);
        }
    }
    @Override
    public void setViewModel(PridaTroViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks a new view model; executeBindings does nothing for it, but
            // hasPendingBindings reports true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the viewModel variable id that setVariable accepts.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        PridaTroViewModel viewModel = mViewModel;

        // A click that arrives before any setViewModel, or after a null was set, is dropped.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

        // Ids outside 1 to 8 fall through and do nothing.
        switch(callbackArg_0) {
            case 7: {
                viewModel.showStickerPicker(callbackArg_1);
                break;
            }
            case 8: {
                viewModel.showStickerPicker(callbackArg_1);
                break;
            }
            case 5: {
                viewModel.showStickerPicker(callbackArg_1);
                break;
            }
            case 6: {
                viewModel.showStickerPicker(callbackArg_1);
                break;
            }
            case 3: {
                viewModel.showStickerPicker(callbackArg_1);
                break;
            }
            case 4: {
                viewModel.showStickerPicker(callbackArg_1);
                break;
            }
            case 1: {
                viewModel.showStickerPicker(callbackArg_1);
                break;
            }
            case 2: {
                viewModel.showStickerPicker(callbackArg_1);
                break;
            }
        }
        }
    }

    // 0x1: view model set, 0x2: initial full bind
	public long mDirtyFlags = 0xffffffffffffffffL;
}
