/*
 * Shows the affirmation choice dialog from aff_dialog and wires its three buttons and close icon
 * to AffirmationDialogClickListener with indices 0 to 3. Views are looked up once per view
 * lifetime through a lazily built id-to-view map, which onDestroyView empties. After the view
 * exists, onActivityCreated sets the window animation and fetches the view model scoped to the
 * host activity. The listener's navigation calls therefore reach the same instance the activity
 * shares.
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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.home.DashBoardViewModel;

import java.util.HashMap;

public final class AffirmationDialogFragment extends DialogFragment {

    /**
     * Null until onActivityCreated, and it stays null if no activity was attached then; the
     * listener checks it before each use.
     */
    public DashBoardViewModel dashBoardViewModel;
    public HashMap<Integer, View> viewCache;

    /**
     * Returns the cached view for id, or else finds it under the current root and caches it. With
     * no root view it returns null and caches nothing. A null find result is stored, but the next
     * call looks it up again, because a null get counts as a miss.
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
        return layoutInflater.inflate(R.layout.aff_dialog, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((Button) findCachedView(R.id.btnTextAff)).setOnClickListener(new AffirmationDialogClickListener(0,this));
        ((Button) findCachedView(R.id.btnAudioAff)).setOnClickListener(new AffirmationDialogClickListener(1,this));
        ((Button) findCachedView(R.id.btnMyRecord)).setOnClickListener(new AffirmationDialogClickListener(2,this));
        ((ImageView) findCachedView(R.id.btnClose)).setOnClickListener(new AffirmationDialogClickListener(3,this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap<Integer, View> hashMap = this.viewCache;
        if (hashMap != null) {
            // Emptied so that a re-created view is searched afresh instead of returning views from
            // the destroyed hierarchy.
            hashMap.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Set once the dialog exists, so showing and dismissing use the DialogAnimation style.
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
        FragmentActivity activity = getActivity();
        this.dashBoardViewModel = activity != null ? new ViewModelProvider(activity).get(DashBoardViewModel.class) : null;
    }
}
