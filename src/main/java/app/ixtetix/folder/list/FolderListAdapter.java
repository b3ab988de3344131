/*
 * Shows RowModel rows, each with a 1-based number, its quote text, an active checkbox, a delete
 * icon and a tap-to-edit target. Each bind attaches fresh per-row listeners. CheckChangeListener
 * writes through the database held here. The delete path also removes the row from rows and
 * notifies the view, so rows must be the list this adapter displays.
 */
package app.ixtetix.folder.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.db.IxteTixDB;
import com.solrito.lawofattraction.model.RowModel;

import java.util.ArrayList;
import java.util.List;

public final class FolderListAdapter extends RecyclerView.Adapter {
  /**
   * Public and reassignable. getItemCount and onBindViewHolder read it directly, so a caller that
   * replaces or changes it must notify the adapter.
   */
  public List<RowModel> rows;

  public final IxteTixDB database;

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aff_folder_list_item, parent, false);
    return new FolderListAdapter.FolderListViewHolder(view);
  }


  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder,
      int position) {
    RowModel model = this.rows.get(position);
    TextView textView = (TextView) holder.itemView.findViewById(R.id.txtNum);
    // The number comes from the adapter position, not the model: position 0 shows "1", position 4
    // shows "5".
    textView.setText((CharSequence)String.valueOf(position + 1));
    textView = (TextView) holder.itemView.findViewById(R.id.txtTitle);
    textView.setText((CharSequence)model.getQuoteText());
    CheckBox checkBox = (CheckBox) holder.itemView.findViewById(R.id.ck);
    // A recycled row still holds the previous row's listener; it is dropped before setChecked so
    // binding does not change the previous row.
    checkBox.setOnCheckedChangeListener(null);
    checkBox.setChecked(model.isActive());
    ((CheckBox) holder.itemView.findViewById(R.id.ck)).setOnCheckedChangeListener(new CheckChangeListener(this, model));
    ((ImageView) holder.itemView.findViewById(R.id.btndelete)).setOnClickListener(new DeleteClickListener(this, model, position));
    holder.itemView.setOnClickListener(new EditClickListener(model));
  }

  @Override
  public int getItemCount() {
    return this.rows.size();
  }

  public FolderListAdapter(IxteTixDB ixteTixDB) {
    super();
    database = ixteTixDB;
    // Starts empty, so the list shows nothing until rows is filled and the adapter is notified.
    rows = new ArrayList<>();
  }

  public final class FolderListViewHolder extends RecyclerView.ViewHolder {
    public FolderListViewHolder(View itemView) {
      super(itemView);
    }
  }
}
