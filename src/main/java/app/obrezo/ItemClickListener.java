/*
 * A row tap opens MagicDetailFragment as a dialog, passing the tapped item as a parcelable under
 * "param1" and an empty "param2".
 */
package app.obrezo;

import android.os.Bundle;
import android.view.View;

import com.solrito.lawofattraction.model.MagicItem;

public final class ItemClickListener implements View.OnClickListener {
    public final MagicAdapter adapter;
    public final MagicItem item;

    @Override
    public final void onClick(View it) {
        MagicItem item = this.item;
        MagicDetailFragment magicDetailFragment = new MagicDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("param1", item);
        bundle.putString("param2", "");
        magicDetailFragment.setArguments(bundle);
        // Shown through the adapter's fragment manager under the tag "show detail".
        magicDetailFragment.show(this.adapter.fragmentManager, "show detail");
    }

    public ItemClickListener(MagicAdapter adapter, MagicItem item, int position) {
        this.adapter = adapter;
        this.item = item;
    }
}
