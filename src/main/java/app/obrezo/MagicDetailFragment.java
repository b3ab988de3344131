/*
 * Dialog that shows one stored item: its title, its description, its price in US dollars and its
 * image. onCreate reads the item from the arguments under "param1", and onViewCreated fills the
 * views from it. Glide loads the image from the magic_check folder under the app data directory,
 * where the save handler copies pictures.
 */
package app.obrezo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.MagicItem;

import java.io.File;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class MagicDetailFragment extends DialogFragment {
    /**
     * Null until onCreate reads it; if no item was passed, onViewCreated throws at its null
     * checks.
     */
    public MagicItem item;
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    // Looks up a view by id once and caches it until the view is destroyed.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            View root = this.getView();
            // getView is null before onCreateView returns and after the view is destroyed, so null
            // is returned and nothing is cached.
            if (root == null) {
                return null;
            }

            cached = root.findViewById(id);
            this.viewCache.put(id, cached);
        }

        return cached;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.item = (MagicItem) arguments.getParcelable("param1");
            // The "param2" string is read and its value is dropped.
            arguments.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_detail_magic, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TextView txtTitle = (TextView) this.findCachedView(R.id.txtTitle);
        Intrinsics.checkNotNullExpressionValue(txtTitle, "txtTitle");
        MagicItem magicItem = this.item;
        Intrinsics.checkNotNull(magicItem);
        txtTitle.setText(magicItem.getTitle());
        TextView txtDes = (TextView) this.findCachedView(R.id.txtDes);
        Intrinsics.checkNotNullExpressionValue(txtDes, "txtDes");
        magicItem = this.item;
        Intrinsics.checkNotNull(magicItem);
        txtDes.setText(magicItem.getDescription());
        TextView txtPrice = (TextView) this.findCachedView(R.id.txtPrice);
        Intrinsics.checkNotNullExpressionValue(txtPrice, "txtPrice");
        magicItem = this.item;
        Intrinsics.checkNotNull(magicItem);
        // Always uses US dollar format, whatever the device locale: a price of 25 gives "Price:
        // $25.00" and 1500 gives "Price: $1,500.00".
        txtPrice.setText("Price: " + NumberFormat.getCurrencyInstance(new Locale("en", "US")).format(magicItem.getPrice()));
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String dataDir = context.getApplicationInfo().dataDir;
        magicItem = this.item;
        Intrinsics.checkNotNull(magicItem);
        // Same folder and file name that the save handler used when it copied the picked image.
        String imagePath = dataDir + "/magic_check/" + magicItem.getImage();
        File imageFile = new File(imagePath);
        // Glide loads off the main thread and shows the blank drawable until the image is ready.
        Glide.with(this.requireContext()).load(imageFile).placeholder(R.drawable.blank).into((ImageView) this.findCachedView(R.id.imageView));
        ((ImageView) this.findCachedView(R.id.btnClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MagicDetailFragment.this.dismiss();
            }
        });

    }
}
