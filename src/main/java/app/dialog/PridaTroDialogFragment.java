/*
 * Shows the vision board menu from vb_home_dialog. The create and my-boards buttons open
 * activities through PridaTroDialogClickListener, and the close icon dismisses the dialog. Views
 * are fetched through a per-view-lifetime cache that onDestroyView empties.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.solrito.lawofattraction.R;

import java.util.HashMap;

public final class PridaTroDialogFragment extends DialogFragment {

    public HashMap<Integer, View> viewCache;

    /**
     * Returns the cached view for id, or else finds it under the current root and stores it.
     * Before a root exists it returns null without caching, and a stored null is looked up again
     * on the next call.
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
        return layoutInflater.inflate(R.layout.vb_home_dialog, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Set here, once the dialog exists, so showing and dismissing use the DialogAnimation
        // style.
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
        ((Button) findCachedView(R.id.btnCreate)).setOnClickListener(new PridaTroDialogClickListener(0,this));
        ((Button) findCachedView(R.id.btnMyVB)).setOnClickListener(new PridaTroDialogClickListener(1,this));
        ((ImageView) findCachedView(R.id.btnClose)).setOnClickListener(new PridaTroDialogClickListener(2,this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap<Integer, View> hashMap = this.viewCache;
        if (hashMap != null) {
            // Emptied so that a re-created view never gets views from the old hierarchy.
            hashMap.clear();
        }
    }
}
