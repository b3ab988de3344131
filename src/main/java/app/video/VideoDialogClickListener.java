/*
 * Confirm handler for a video alert. It opens a non-cancellable DownloadDialogFragment for the
 * chosen item and adapter on the view model's FragmentManager, then dismisses the alert.
 */
package app.video;

import androidx.fragment.app.FragmentManager;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.solrito.lawofattraction.model.VideoItem;
import com.solrito.lawofattraction.ui.video.list.VideoListViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDialogClickListener implements SweetAlertDialog.OnSweetClickListener {
  public final VideoListViewModel model;
  public final VideoItem item;
  public final VideoListAdapter handler;

  public VideoDialogClickListener(VideoListViewModel model, VideoItem item, VideoListAdapter handler) {
    this.model = model;
    this.item = item;
    this.handler = handler;
  }

  @Override
  public final void onClick(SweetAlertDialog alertDialog) {
    DownloadDialogFragment dialog = new DownloadDialogFragment(item, handler);
    // Not cancellable, so a back press or an outside tap does not close the download dialog.
    dialog.setCancelable(false);
    FragmentManager fragmentManager = model.fragmentManager;
    // An unset manager throws before the download dialog is shown, and the alert is left open.
    if (fragmentManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("fm");
      throw null;
    }
    // Shown under the tag "dl", by which the manager can find it later.
    dialog.show(fragmentManager, "dl");
    alertDialog.dismiss();
  }
}
