/*
 * List adapter that shows each FolderModel as a row with an icon and the folder's name. The icon
 * is chosen by AdManager.getFolderDrawable from the folder's image type. A tapped row's model is
 * reported through listener. folders starts empty and is replaced by callers, who must notify the
 * adapter afterwards.
 */
package app.folder.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.AdManager;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.FolderModel;

import java.util.List;

public final class FolderAdapter extends RecyclerView.Adapter {
    public List<FolderModel> folders;
    public final AdManager myUtils;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_select_item, parent, false);
            return new FolderViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder h = (FolderViewHolder) holder;
        FolderModel item = (FolderModel)this.folders.get(position);
        ((ImageView) (h.itemView.findViewById(R.id.imageView))).setImageDrawable( this.myUtils.getFolderDrawable(item.getImageType()));
        ((TextView) (h.itemView.findViewById(R.id.txtTitle))).setText(item.getName());
        // Each bind attaches a fresh listener holding this position's model, so a recycled row
        // never reports the folder it showed before.
        h.itemView.setOnClickListener(new FolderClickListener(this, (FolderModel)item));
    }

    @Override
    public int getItemCount() {
        return this.folders.size();
    }


    public final class FolderViewHolder extends RecyclerView.ViewHolder {
        public FolderViewHolder(View itemView) {
            super(itemView);
            s.p.b.j_2.e(itemView, "itemView");
        }
    }

    public FolderAdapter(AdManager myUtils) {
        super();
        s.p.b.j_2.e(myUtils, "myUtils");
        this.myUtils = myUtils;
        // Starting from the empty list makes getItemCount return 0 until folders is assigned.
        this.folders = kotlin.collections.EmptyList.INSTANCE;
    }

    public interface OnFolderSelectedListener {
        void onFolderSelected(FolderModel folder);
    }

    /**
     * FolderClickListener reads this field when a click happens. If it was never set, a tap ends
     * in throw null.
     */
    public OnFolderSelectedListener listener ;
}
