/*
 * Click handler for one background tile that passes its asset name to the adapter's listener,
 * reading that listener when the click happens rather than at bind time.
 */
package app.folder.select;

import android.view.View;

public final class BackgroundClickListener implements View.OnClickListener {
    public BackgroundClickListener(BackgroundAdapter adapter, String bg) {
        super();
        this.adapter = adapter;
        this.name = bg;
    }

    public final BackgroundAdapter adapter;
    public final String name;
    public final void onClick(View view) {
        BackgroundAdapter.OnBackgroundSelectedListener listener = this.adapter.listener;
        // With no listener set, the click ends in throw null.
        if (listener != null) {
            listener.onBackgroundSelected(this.name);
        } else {
            s.p.b.j_2.j("mOnSelectBgListener");
            throw null;
        }
    }


}
