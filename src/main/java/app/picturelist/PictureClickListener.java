package app.picturelist;

import android.view.View;

/**
 * Forwards a tap on a picture row to the adapter's click callback with the position captured at
 * bind time.
 */
public final class PictureClickListener implements View.OnClickListener {
    public final PictureListAdapter this$0;
    public final int $position;

    public PictureClickListener(PictureListAdapter pictureListAdapter, int i) {
        this.this$0 = pictureListAdapter;
        this.$position = i;
    }

    @Override
    public final void onClick(View view) {
        this.this$0.onItemClick.invoke(Integer.valueOf(this.$position));
    }
}
