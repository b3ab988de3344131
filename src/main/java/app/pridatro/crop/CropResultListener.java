/*
 * Receives the cropped bitmap from ImageCropper, shows it in the crop activity's CropImageView and
 * closes the loading dialog shown during the crop. The activity is read from the shared
 * CropViewModel only when the result arrives, so it must have been assigned by then.
 */
package app.pridatro.crop;

import android.graphics.Bitmap;

import app.media.ImageCropper;
import app.media.LoadingDialog;

import com.isseiaoki.simplecropview.CropImageView;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.pridatro.crop.CropActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CropResultListener implements ImageCropper.CropCallback {

   @Override
   public void onCropResult(Bitmap bitmap) {
      CropActivity activity = this.viewModel.activity;
      if (activity == null) {
         // This always throws when the crop view model has no activity yet.
         Intrinsics.throwUninitializedPropertyAccessException("activity");
      }

      // The view is found through the activity's cached-view lookup by the crop_image_view id.
      CropImageView cropView = (CropImageView) activity._$_findCachedViewById(R.id.crop_image_view);

      cropView.setImageBitmap(bitmap);
      this.loadingDialog.dismiss();
   }

   public final CropViewModel viewModel;
   public final LoadingDialog loadingDialog;

   public CropResultListener(CropViewModel viewModel, LoadingDialog loadingDialog) {
      this.viewModel = viewModel;
      this.loadingDialog = loadingDialog;
   }
}
