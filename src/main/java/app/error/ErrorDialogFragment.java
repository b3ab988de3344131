/*
 * Shows a bottom sheet from error_layout that asks whether to retry. Its retry and cancel buttons,
 * through ErrorDialogClickListener, each pass an ErrorAction to the handle callback and then close
 * the sheet. Views are found through an id cache that onDestroyView resets.
 */
package app.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solrito.lawofattraction.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorDialogFragment extends BottomSheetDialogFragment {

    public HashMap<Integer, View> viewCache;
    /**
     * Receives RETRY or CANCEL once per button press, before the sheet is dismissed.
     */
    public final Function1<ErrorAction, Unit> handle;

    /**
     * Returns the cached view or finds and stores it; it returns null, uncached, while no root
     * view exists.
     */
    public View findCachedView(int id) {
        View findViewById;
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View cachedView = this.viewCache.get(id);
        if (cachedView == null) {
            View rootView = getView();
            if (rootView == null) {
                findViewById = null;
            } else {
                findViewById = rootView.findViewById(id);
                this.viewCache.put(id, findViewById);
            }
        } else {
            findViewById = cachedView;
        }
        return findViewById;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.error_layout, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((Button) findCachedView(R.id.btnretry)).setOnClickListener(new ErrorDialogClickListener(0,this));
        ((Button) findCachedView(R.id.btnCancel)).setOnClickListener(new ErrorDialogClickListener(1,this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap<Integer, View> hashMap = this.viewCache;
        if (hashMap != null) {
            // Emptied so that a later view is searched afresh.
            hashMap.clear();
        }
    }

    // Used when the fragment manager re-creates the sheet (rotation, process death): both buttons then only close it.
    public ErrorDialogFragment() {
        this(action -> Unit.INSTANCE);
    }

    @SuppressWarnings("unchecked")
    public ErrorDialogFragment(Function1<? super ErrorAction, Unit> handle) {
        super();
        // The cast is sound, because a function that accepts any supertype of ErrorAction can
        // always be called with an ErrorAction.
        this.handle = (Function1<ErrorAction, Unit>) handle;
    }
}
