/*
 * Shows the bundled background images in a two-column grid and hands the picked image to a
 * listener. When the activity is created it gets the activity-scoped PridaTroViewModel and builds
 * a BackgroundAdapter. It then fills the adapter with the names listed under the "bg" asset folder
 * and attaches it to the grid. backgroundListener must be set before that point, or setup throws.
 * Views are looked up through a lazily built id-to-view cache that is cleared when the view is
 * destroyed.
 */
package app.pridatro.background;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.pridatro.PridaTroViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundDialog extends DialogFragment {
    /**
     * Maps view id to the view found for it; cleared in onDestroyView so a recreated view is never
     * served views from the old one.
     */
    public HashMap cachedViews;
    public PridaTroViewModel viewModel;
    public BackgroundSelectListener backgroundListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            FragmentActivity activity = getActivity();
            // Scoping the provider to the activity returns the same model instance the activity
            // and its other fragments use; with no activity the model stays null and no adapter is
            // built.
            this.viewModel = activity != null ? new ViewModelProvider(activity).get(PridaTroViewModel.class) : null;

            RecyclerView recycler = (RecyclerView) this.getCachedView(R.id.recycleView);
            Context context = this.getActivity();
            recycler.setLayoutManager(new GridLayoutManager(context, 2));

            PridaTroViewModel model = this.viewModel;
            BackgroundAdapter adapter = null;
            if (model != null) {
                BackgroundSelectListener backgroundSelected = this.backgroundListener;
                if (backgroundSelected == null) {
                    // This call always throws UninitializedPropertyAccessException, so a dialog
                    // shown without a listener fails here before any adapter exists.
                    Intrinsics.throwUninitializedPropertyAccessException("backgroundSelected");
                }

                adapter = new BackgroundAdapter(model, backgroundSelected, this);
            }

            if (adapter != null) {
                Activity hostActivity = this.getActivity();
                // AssetManager.list returns the plain file names inside "bg" and can throw
                // IOException, which reaches the catch below.
                String[] mlist = hostActivity.getAssets().list("bg");
                // Arrays.asList gives a fixed-size list backed by the array, enough for the
                // adapter, which only reads it.
                List backgrounds = Arrays.asList(mlist);
                adapter.backgrounds = backgrounds;
                RecyclerView adapterRecycler = (RecyclerView) this.getCachedView(R.id.recycleView);
                adapterRecycler.setAdapter(adapter);
            }
        } catch (Throwable thrown) {
            // The original exception is rethrown unchanged; the throw of the return value only
            // satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }


    /**
     * Returns null while the fragment has no view. A lookup that finds nothing stores null, which
     * reads as absent, so that id is searched again on the next call.
     */
    public View getCachedView(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View cachedView = (View) this.cachedViews.get(id);
        if (cachedView == null) {
            View root = this.getView();
            if (root == null) {
                cachedView = null;
            } else {
                View found = root.findViewById(id);
                this.cachedViews.put(id, found);
                cachedView = found;
            }
        }
        return cachedView;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain R.id.recycleView, which onActivityCreated casts to
        // RecyclerView.
        return inflater.inflate(R.layout.bg_dialog, container, false);
    }

    // Rethrows checked exceptions (such as the asset manager's IOException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
