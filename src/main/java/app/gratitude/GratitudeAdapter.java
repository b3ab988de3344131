/*
 * RecyclerView adapter over an in-memory list of GratitudeItem, which starts empty. Binding a row
 * loads its image with Glide from the "gratitude" folder in the app's data directory, fills in the
 * date and description, and attaches delete and detail listeners. The database and fragment
 * manager are held only so those listeners can reach them.
 */
package app.gratitude;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.GratitudeItem;
import com.solrito.lawofattraction.ui.gratitude.GratitudeDatabase;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import s.p.b.j_2;

public final class GratitudeAdapter extends RecyclerView.Adapter {
  public final GratitudeDatabase database;
  public final FragmentManager fragmentManager;
  /**
   * DeleteClickListener removes entries from this list, so it must support removal; getItemCount
   * follows whatever list is assigned here.
   */
  public List<GratitudeItem> items;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    ViewHolder holder = (ViewHolder) viewHolder;
    j_2.e(holder, "holder");
    final GratitudeItem item = (GratitudeItem) this.items.get(position);
    View itemView = holder.itemView;
    Context context = itemView.getContext();
    j_2.d(context, "context");
    StringBuilder sb = new StringBuilder();
    // Builds dataDir + "/gratitude/" + the image name, the same place DialogButtonListener copies
    // picked images to.
    sb.append(context.getApplicationInfo().dataDir);
    sb.append("/gratitude/");
    sb.append(item.getImage());
    String imagePath = sb.toString();
    Context context1 = itemView.getContext();
    File imageFile = new File(imagePath);
    // The blank drawable is shown while the image loads.
    Glide.with(context1).load(imageFile).placeholder(R.drawable.blank).into((CircleImageView) itemView.findViewById(R.id.imageView));
    TextView dateView = (TextView) itemView.findViewById(R.id.txtDate);
    j_2.d(dateView, "txtDate");
    dateView.setText(item.getDate());
    TextView descriptionView = (TextView) itemView.findViewById(R.id.txtDes);
    j_2.d(descriptionView, "txtDes");
    descriptionView.setText(item.getDescription());
    ((ImageView) itemView.findViewById(R.id.btnDelete)).setOnClickListener(new DeleteClickListener(itemView, this, item, position));
    // New listeners are created on every bind, carrying the item bound at that moment; the delete
    // listener looks up the item's current index itself.
    itemView.setOnClickListener(new DetailClickListener(this, item, position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row view itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gratitude_list_item, parent, false);
    j_2.d(view, "view");
    return new ViewHolder(view);
  }

  public GratitudeAdapter(GratitudeDatabase database, FragmentManager fragmentManager) {
    j_2.e(database, "gratitudeDatabase");
    j_2.e(fragmentManager, "fragmentManager");
    this.database = database;
    this.fragmentManager = fragmentManager;
    this.items = (List) (new ArrayList());
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  /**
   * Holds no fields; binding looks each view up on itemView every time.
   */
  public final class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
      super(itemView);
      j_2.e(itemView, "itemView");
    }
  }

}
