/*
 * Asks the user to confirm leaving, using an exit_layout dialog whose exit button calls onExit and
 * whose cancel button dismisses, both through ExitDialogClickListener. Its AdManager arrives by
 * field injection during attach, done by InjectableDialog. That is why onViewCreated can already
 * load a native ad into the ad frame. Each resume sizes the window to the full screen width and
 * five-sixths of the screen height.
 */
package app.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import app.media.AdManager;

import com.google.android.material.button.MaterialButton;
import com.solrito.lawofattraction.R;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitDialogFragment extends InjectableDialog {

    /**
     * Runs when Exit is tapped; it is either the caller's callback or the lambda that finishes the
     * host.
     */
    public final Function0<Unit> onExit;

    @Inject
    public AdManager myUtils;

    public HashMap<Integer, View> viewCache;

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
        return layoutInflater.inflate(R.layout.exit_layout, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
        ((MaterialButton) findCachedView(R.id.btnExit)).setOnClickListener(new ExitDialogClickListener(0,this));
        ((MaterialButton) findCachedView(R.id.btnCancel)).setOnClickListener(new ExitDialogClickListener(1,this));
        AdManager adManager = this.myUtils;
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.ad_frame);
        // myUtils is filled during onAttach, which the framework calls before onViewCreated, so it
        // is set by this point.
        adManager.loadUnifiedNativeAd(frameLayout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap<Integer, View> hashMap = this.viewCache;
        if (hashMap != null) {
            // Emptied so that the next view is searched afresh instead of returning views from the
            // destroyed hierarchy.
            hashMap.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Resources resources = getResources();
        int widthPixels = resources.getDisplayMetrics().widthPixels;
        Resources heightResources = getResources();
        double height = (double) heightResources.getDisplayMetrics().heightPixels;
        // Screen height divided by 1.2, which is five-sixths of it: a 1920-pixel screen gives
        // 1600.0 and a 2340-pixel screen gives 1950.0.
        double dialogHeight = height / 1.2d;
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (Double.isNaN(dialogHeight)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Rounds the height to an int, clamping values beyond Integer.MAX_VALUE or
        // Integer.MIN_VALUE to those bounds; with 1950.0 the window becomes screen width by 1950
        // pixels.
        window.setLayout(widthPixels, !(dialogHeight > ((double) Integer.MAX_VALUE)) ? dialogHeight < ((double) Integer.MIN_VALUE) ? Integer.MIN_VALUE : (int) Math.round(dialogHeight) : Integer.MAX_VALUE);
    }

    // Used when the fragment manager re-creates the dialog (rotation, process death): Exit then finishes the host.
    public ExitDialogFragment() {
        this.onExit = () -> {
            requireActivity().finish();
            return Unit.INSTANCE;
        };
    }

    public ExitDialogFragment(Function0<Unit> exit) {
        super();
        // The caller's action replaces the default finishing lambda.
        this.onExit = exit;
    }
}
