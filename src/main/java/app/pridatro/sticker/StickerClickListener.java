/*
 * On a sticker tap, opens the same asset the adapter showed and decodes it into a Bitmap. The
 * bitmap goes to the adapter's StickerSelectListener, and then the dialog is dismissed. Any
 * failure, such as an IOException from open, propagates unchecked through rethrow.
 */
package app.pridatro.sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.InputStream;

public final class StickerClickListener implements View.OnClickListener {
	public final StickerAdapter adapter;
	public final int position;

	public StickerClickListener(StickerAdapter stickerAdapter, int i) {
		this.adapter = stickerAdapter;
		this.position = i;
	}

	@Override
	public final void onClick(View view) {
		try {
			StickerAdapter stickerAdapter = this.adapter;
			StickerSelectListener stickerClick = stickerAdapter.stickerClick;
			InputStream asset = stickerAdapter.viewModel.getActivity().getAssets().open("stickers/" + this.adapter.viewModel.getCurrentFolder() + "/" + this.adapter.stickers.get(this.position));
			// decodeStream returns null for data it cannot decode, and that null is passed on.
			Bitmap bitmap = BitmapFactory.decodeStream(asset);
			asset.close();
			stickerClick.onStickerSelected(bitmap);
			// Dismissal follows the callback, so the listener gets the bitmap while the dialog is
			// still open.
			this.adapter.stickerDialog.dismiss();
		} catch (Throwable throwable) {
		    throw rethrow(throwable);
		}
	}

	// Rethrows any throwable unchanged, checked ones included.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
