/*
 * Shows one gratitude entry in a dialog: its date, its description, and an image file read from
 * the app's data directory, plus a close icon. The entry comes through the constructor. Each
 * resume sizes the window to 95 percent of the display width and to its content in height, and
 * pins it to the top of the screen.
 */
package app.gratitude;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.GratitudeItem;

import java.io.File;
import java.util.HashMap;

public final class GratitudeDetailFragment extends DialogFragment {

    public HashMap<Integer, View> viewCache;
    /**
     * Null only when the no-argument constructor built the fragment.
     */
    public final GratitudeItem item;

    /**
     * Returns the cached view or finds and stores it; it returns null, uncached, while no root
     * view exists.
     */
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
        return layoutInflater.inflate(R.layout.fragment_detail_gratitude, viewGroup, false);
    }

    @Override
    public void onResume() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        Point point = new Point();
        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        defaultDisplay.getSize(point);
        // A 1080-pixel-wide display gives 1080 × 0.95 = 1026.0, which truncates to 1026; the
        // height wraps the content.
        window.setLayout((int) (((double) point.x) * 0.95d), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Re-created without its entry: the dialog closes.
        if (this.item == null) {
            dismiss();
            return;
        }
        TextView dateView = (TextView) findCachedView(R.id.txtDate);
        dateView.setText(this.item.getDate());
        TextView descriptionView = (TextView) findCachedView(R.id.txtDes);
        descriptionView.setText(this.item.getDescription());
        Context context = requireContext();
        StringBuilder sb = new StringBuilder();
        sb.append(context.getApplicationInfo().dataDir);
        sb.append("/gratitude/");
        sb.append(this.item.getImage());
        // The entry's image name is resolved as a file under dataDir/gratitude, so a name such as
        // a.jpg becomes dataDir/gratitude/a.jpg.
        File file = new File(sb.toString());
        // The blank drawable shows while the file loads and stays if it cannot be loaded.
        Glide.with(requireContext()).load(file).placeholder(R.drawable.blank).into((ImageView) findCachedView(R.id.imageView));
        ((ImageView) findCachedView(R.id.btnClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                GratitudeDetailFragment.this.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap<Integer, View> hashMap = this.viewCache;
        if (hashMap != null) {
            // Emptied so that a later view does not get views from the destroyed hierarchy.
            hashMap.clear();
        }
    }

    // Used when the fragment manager re-creates the dialog (rotation, process death).
    public GratitudeDetailFragment() {
        this(null);
    }

    public GratitudeDetailFragment(GratitudeItem gratitudeItem) {
        super();
        this.item = gratitudeItem;
    }
}
