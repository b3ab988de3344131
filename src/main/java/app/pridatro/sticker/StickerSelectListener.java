/*
 * Receives the decoded bitmap of a tapped sticker; it may be null.
 */
package app.pridatro.sticker;

import android.graphics.Bitmap;

public interface StickerSelectListener {
	void onStickerSelected(Bitmap bitmap);
}
