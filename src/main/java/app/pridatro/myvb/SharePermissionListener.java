/*
 * Handles the result of a Dexter single-permission request. It keeps the bitmap, activity and view
 * model captured when the request was built, so sharing can run later, when the result arrives.
 */
package app.pridatro.myvb;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.solrito.lawofattraction.ui.pridatro.myvb.VBDetailActivity;
import com.solrito.lawofattraction.ui.pridatro.myvb.VbDetailViewModel;

/**
 * Once storage permission is granted, shares the bitmap through the view model's AdManager. On
 * denial it only shows a toast.
 */
public final class SharePermissionListener implements PermissionListener {
	public final Bitmap bitmap;
	public final VBDetailActivity activity;
	public final VbDetailViewModel viewModel;

	public SharePermissionListener(VbDetailViewModel vbDetailViewModel, Bitmap bitmap, VBDetailActivity activity) {
		this.viewModel = vbDetailViewModel;
		this.bitmap = bitmap;
		this.activity = activity;
	}

	@Override
	public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
		// The response is not inspected, so every denial shows the same toast, permanent ones
		// included.
		Toast toast = Toast.makeText(this.activity, "Allow permission for share picture quotes", Toast.LENGTH_SHORT);
		toast.show();
	}

	@Override
	public void onPermissionGranted(PermissionGrantedResponse grantedResponse) {
		this.viewModel.myUtils.shareImage(this.bitmap, this.activity);
	}

	@Override
	public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
		// Goes straight on to the system prompt without showing a rationale; when no token is
		// given, nothing is continued.
		if (permissionToken != null) {
			permissionToken.continuePermissionRequest();
		}
	}
}
