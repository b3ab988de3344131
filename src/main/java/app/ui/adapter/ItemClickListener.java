package app.ui.adapter;

import android.view.View;

/**
 * Click listener of a data-bound view: hands the click to its callback together with the id it was made with.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int id;

    public ItemClickListener(ClickCallback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(id, v);
    }

    public interface ClickCallback {
        void onItemClick(int id, View v);
    }
}
