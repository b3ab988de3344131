/*
 * Shows the emoji picker. It inflates emoji_dialog, and once the view exists it gets the
 * activity-scoped PridaTroViewModel, sets up a four-column fixed-size grid and attaches a new
 * EmojiAdapter. Views are found through a lazily built id-to-view cache that is cleared when the
 * view is destroyed. Setup runs in onViewCreated, so the view and its recycler are present when
 * they are looked up.
 */
package app.pridatro.emoji;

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

import java.util.HashMap;

public final class EmojiDialog extends DialogFragment {

    public PridaTroViewModel viewModel;
    /**
     * Maps view id to the view found for it; cleared in onDestroyView so a recreated view never
     * gets stale views.
     */
    public HashMap cachedViews;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    /**
     * Returns null while the fragment has no view. A stored null reads as absent, so an id that
     * was not found is searched again on the next call.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.emoji_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = this.getActivity();
        // Sharing the activity-scoped instance lets the adapter reach the activity's PhotoEditor;
        // with no activity the model is null.
        this.viewModel = activity != null ? new ViewModelProvider(activity).get(PridaTroViewModel.class) : null;
        RecyclerView recycler = (RecyclerView) this.getCachedView(R.id.recycleView);

        Context context =  this.getActivity();
        recycler.setLayoutManager(new GridLayoutManager(context, 4));
        ((RecyclerView) this.getCachedView(R.id.recycleView)).setHasFixedSize(true);
        // EmojiAdapter reads the model's activity in its constructor, so the model must be
        // non-null here; the emoji array is parsed again each time the view is created.
        EmojiAdapter adapter = new EmojiAdapter(this.viewModel, this);
        RecyclerView adapterRecycler = (RecyclerView) this.getCachedView(R.id.recycleView);

        adapterRecycler.setAdapter(adapter);
    }
}
