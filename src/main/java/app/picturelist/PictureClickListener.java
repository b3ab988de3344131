/*
 * Forwards a tap on a picture row to the adapter's onItemClick function, passing the position
 * captured when the row was bound.
 */
package app.picturelist;

import android.view.View;

public final class PictureClickListener implements View.OnClickListener {
    public final PictureListAdapter adapter;
    public final int position;

    public PictureClickListener(PictureListAdapter pictureListAdapter, int position) {
        this.adapter = pictureListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClick.invoke(Integer.valueOf(this.position));
    }
}
