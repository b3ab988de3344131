/*
 * Row click handler that passes its bound FolderModel to the adapter's current listener, which it
 * looks up only when the click happens.
 */
package app.folder.select;

import android.view.View;

import com.solrito.lawofattraction.model.FolderModel;

public final class FolderClickListener implements View.OnClickListener {
    public FolderClickListener(FolderAdapter adapter, FolderModel folder) {
        super();
        this.adapter = adapter;
        this.folder = folder;
    }

    public final FolderAdapter adapter;
    public final FolderModel folder;

    public final void onClick(View view) {
        FolderAdapter.OnFolderSelectedListener onFolderSelectListener = this.adapter.listener ;
        // An unset listener does not make the click a no-op: the click ends in throw null.
        if (onFolderSelectListener != null) {
            onFolderSelectListener.onFolderSelected(folder);
        } else {
            s.p.b.j_2.j("onFolderSelectListener");
            throw null;
        }
    }

}
