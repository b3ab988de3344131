/*
 * A RecyclerView adapter that shows MagicItem rows from a list that other classes may change. Each
 * bind loads the row image from the app's data directory with Glide and fills in title,
 * description and price. It also attaches a listener that opens the detail sheet and one that
 * deletes the row. DeleteClickListener removes entries from items and notifies this adapter
 * itself.
 */
package app.obrezo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.MagicItem;
import com.solrito.lawofattraction.ui.obrezo.MagicViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MagicAdapter extends RecyclerView.Adapter<MagicAdapter.ViewHolder> {
    public final MagicViewModel viewModel;
    public final FragmentManager fragmentManager;
    /**
     * Starts empty. Code that replaces or shrinks it must notify the adapter, as
     * DeleteClickListener does.
     */
    public List<MagicItem> items;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.magic_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MagicItem item = this.items.get(position);
        View itemView = holder.itemView;
        // Listeners are rebuilt on every bind, so they hold the item now shown in this row.
        itemView.setOnClickListener(new ItemClickListener(this, item, position));
        Context context = itemView.getContext();
        // The image name is resolved under dataDir/magic_check, for example "a.png" becomes
        // <dataDir>/magic_check/a.png; the placeholder shows while Glide loads it.
        File file = new File(context.getApplicationInfo().dataDir + "/magic_check/" + item.getImage());
        RequestBuilder request = Glide.with(itemView.getContext()).load(file).placeholder(R.drawable.blank);
        CircleImageView imageView = (CircleImageView)itemView.findViewById(R.id.imageView);
        request.into(imageView);
        TextView txtTitle = (TextView)itemView.findViewById(R.id.txtTitle);
        txtTitle.setText(item.getTitle());
        txtTitle = (TextView)itemView.findViewById(R.id.txtDes);
        txtTitle.setText(item.getDescription());
        // The integer price is formatted as US currency, for example 1500 becomes "$1,500.00".
        String price = NumberFormat.getCurrencyInstance(new Locale("en", "US")).format(item.getPrice());
        txtTitle = (TextView)itemView.findViewById(R.id.txtPrice);
        txtTitle.setText("Price: " + price);

        ImageView imageButton = (ImageView)itemView.findViewById(R.id.btnDelete);
        imageButton.setOnClickListener(new DeleteClickListener(itemView, this, item, position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public MagicAdapter(MagicViewModel model,
                        FragmentManager frmanager) {
        super();

        this.viewModel = model;
        this.fragmentManager = frmanager;
        this.items = new ArrayList<>();
    }

    /**
     * Holds only the row view; its children are looked up again on each bind.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
