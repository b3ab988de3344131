/*
 * Connects a toolbar-and-list layout to the data-binding runtime without binding any data. It maps
 * the layout's views into the base class fields, registers itself on the root view and keeps the
 * usual dirty-flag bookkeeping, so hasPendingBindings follows invalidateAll and executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrito.lawofattraction.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binds no expressions: there is no view model or observed field, and executeBindings() only clears the flags.
 */
public class RecyclerViewBindingImpl extends RecyclerViewBinding  {

    /**
     * Slots 1 to 7 come from view ids; slot 0, the root, has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.recycleView, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.fab, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }

    public RecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 8 slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private RecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (AppBarLayout) bindings[1]
            , (FloatingActionButton) bindings[6]
            , (ProgressBar) bindings[5]
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[3]
            , (CollapsingToolbarLayout) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding under R.id.dataBinding so it can be found from its root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x2 is the full-bind bit; with no expressions, its only effect is that
            // hasPendingBindings returns true until the first pass.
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
        // No variable is declared, so every id is refused.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock is the whole pass; after it, hasPendingBindings() reports nothing pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

	/**
	 * Field initializers run after super() returns, so this all-ones value is set and then
	 * overwritten with 0x2 by the constructor body.
	 */
	public long mDirtyFlags = 0xffffffffffffffffL;
}
