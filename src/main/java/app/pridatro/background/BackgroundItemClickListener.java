/*
 * Handles a tap on one background thumbnail. It opens the matching asset under "bg/", decodes it
 * into a bitmap, passes that to the adapter's select listener and then dismisses the dialog. The
 * position is fixed when the adapter binds the cell.
 */
package app.pridatro.background;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.InputStream;

public final class BackgroundItemClickListener implements View.OnClickListener {

   @Override
   public final void onClick(View view) {
      try {
         BackgroundAdapter adapter0 = this.adapter;
         BackgroundSelectListener stickerClick = adapter0.clickListener;
         // AssetManager.open takes a path relative to the asset root, unlike the file URL Glide
         // uses for the same image.
         InputStream asset = adapter0.viewModel.getActivity().getAssets().open("bg/" + this.adapter.backgrounds.get(this.position));
         // BitmapFactory returns null for data it cannot decode, and that null is passed to the
         // listener as is.
         Bitmap bitmap = BitmapFactory.decodeStream(asset);
         asset.close();
         stickerClick.onBackgroundSelected(bitmap);
         // Dismissal comes after the callback, so the listener runs while the dialog is still
         // attached.
         this.adapter.dialog.dismiss();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }


   public final BackgroundAdapter adapter;
   public final int position;

   public BackgroundItemClickListener(BackgroundAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   // Rethrows checked exceptions (such as the asset manager's IOException) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
