/*
 * Holds state for the crop screen: the title resources for the crop ratio tabs, the activity and a
 * decode task reference. addCropTab appends one titled tab to the activity's crop TabLayout.
 * activity must be assigned before addCropTab is called, or it throws
 * UninitializedPropertyAccessException.
 */
package app.pridatro.crop;

import androidx.lifecycle.ViewModel;

import app.media.DecodeImageScaleAsyncTask;

import com.google.android.material.tabs.TabLayout;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.pridatro.crop.CropActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CropViewModel extends ViewModel {

   /**
    * These are string resource ids, not text; each one can be passed to addCropTab as titleRes.
    */
   public final int[] cropTitles = new int[]{R.string.crop_free, R.string.crop_original, R.string.crop_square, R.string.crop_3_4,
         R.string.crop_4_3, R.string.crop_9_16, R.string.crop_16_9};

   public DecodeImageScaleAsyncTask decodeImageScaleAsyncTask;

   public CropActivity activity;

   public final void addCropTab(int titleRes, boolean select) {
      CropActivity activity = this.activity;

      if (activity == null) {
         Intrinsics.throwUninitializedPropertyAccessException("activity");
      }

      TabLayout tabLayout = (TabLayout) activity._$_findCachedViewById(R.id.tab_layout_crop);
      // The field is read and checked again before the second lookup; both lookups resolve the
      // same TabLayout.
      activity = this.activity;
      if (activity == null) {
         Intrinsics.throwUninitializedPropertyAccessException("activity");
      }

      // Passing select as true makes the new tab the selected one, which fires the TabLayout's
      // selection listeners.
      tabLayout.addTab(((TabLayout) activity._$_findCachedViewById(R.id.tab_layout_crop)).newTab().setText(titleRes), select);
   }

}
