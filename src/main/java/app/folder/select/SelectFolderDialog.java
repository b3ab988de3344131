/*
 * Lets the user pick a folder from a list, hands the choice to a caller-supplied callback, then
 * closes. onViewCreated loads every folder from the database into a FolderAdapter and wires the
 * adapter's listener to forward the selection and dismiss; cancel only dismisses. Views are looked
 * up through findViewCached, whose cache is cleared when the view is destroyed.
 */
package app.folder.select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.FolderDaoImpl;
import app.media.AdManager;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.db.IxteTixDB;
import com.solrito.lawofattraction.model.FolderModel;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final  class SelectFolderDialog extends ComponentFragment {
     @Inject
    public IxteTixDB ixteTixDB;

     @Inject
    public AdManager myUtils;

    /**
     * The caller must set this before a folder is tapped; the forwarding callback calls it
     * directly, so an unset value throws a NullPointerException.
     */
    public FolderAdapter.OnFolderSelectedListener onFolderSelectListener; //callback

    public HashMap<Integer, View> viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return  inflater.inflate(R.layout.select_folder_dialog,container,false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FolderAdapter folderAdapter = new FolderAdapter(myUtils);
        RecyclerView recycleView = (RecyclerView) findViewCached(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setHasFixedSize(true);
        recycleView.setAdapter(folderAdapter);

        // Folders are read directly while the view is being built. The whole list then replaces
        // the adapter's contents before notifyDataSetChanged redraws it.
        List<FolderModel> folders = ((FolderDaoImpl) ixteTixDB.folderDao()).getAll();

        folderAdapter.folders = folders;
        folderAdapter.notifyDataSetChanged();

        ((TextView) findViewCached(R.id.btnCancel)).setOnClickListener(v -> this.dismiss());

        FolderAdapter.OnFolderSelectedListener callback = new FolderAdapter.OnFolderSelectedListener() {
            @Override
            public void onFolderSelected(FolderModel folderModel) {
                onFolderSelectListener.onFolderSelected(folderModel);
                // The caller is told first, then the dialog closes.
                SelectFolderDialog.this.dismiss();
            }
        };

        folderAdapter.listener = callback;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap<Integer, View> cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    // Looks up a view by id, caching the result until the view is destroyed
    public View findViewCached(int id) {
        // Returns null when the fragment has no view. An id that is not found is cached as null
        // and looked up again on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getDialog() != null) {
            // Sets full width, a height that fits the content, and the DialogAnimation window
            // style; all of this is skipped when there is no dialog.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }


    }


}
