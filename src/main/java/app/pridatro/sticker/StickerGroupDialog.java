/*
 * onCreateView inflates sticker_group_dialog with data binding and keeps the binding.
 * onActivityCreated then sets the window animation, gives the binding the view model shared with
 * the activity, and makes the close button dismiss. That order is required, since binding is
 * written in the first callback and read in the second. The close button lookup is cached by id in
 * cachedViews, which onDestroyView empties.
 */
package app.pridatro.sticker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.binding.PridaTroBinding;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.pridatro.PridaTroViewModel;

import java.util.HashMap;

import kotlin.Lazy;

import kotlin.jvm.internal.Reflection;

/**
 * Dialog bound through PridaTroBinding to the activity's shared PridaTroViewModel, with a
 * close button.
 */
public final class StickerGroupDialog extends DialogFragment {
	public PridaTroBinding binding;
	public HashMap cachedViews;
	public final Lazy viewModel = l.o.a.d(this, Reflection.getOrCreateKotlinClass(PridaTroViewModel.class), new StickerGroupViewModelStore(this), new StickerGroupViewModelFactory(this));

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Dialog dialog = getDialog();
		Window window = dialog.getWindow();
		// Set before DialogFragment shows the dialog in onStart, so the DialogAnimation style
		// applies to its enter and exit.
		window.getAttributes().windowAnimations = R.style.DialogAnimation;
		PridaTroBinding pridaTroBinding = this.binding;
		View closeButton = null;
		// First use of the lazy view model resolves the activity's store and factory; the fragment
		// is attached by now, so requireActivity succeeds.
		pridaTroBinding.setViewModel((PridaTroViewModel) this.viewModel.getValue());
		if (this.cachedViews == null) {
			this.cachedViews = new HashMap();
		}
		// Same caching as StickerDialog.findCachedView, written inline: a hit reuses the view, and
		// a miss searches the root view and stores the result.
		View view = (View) this.cachedViews.get(Integer.valueOf(R.id.btnClose));
		if (view == null) {
			View view2 = getView();
			if (view2 != null) {
				closeButton = view2.findViewById(R.id.btnClose);
				this.cachedViews.put(Integer.valueOf(R.id.btnClose), closeButton);
			}
		} else {
			closeButton = view;
		}
		((ImageView) closeButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				StickerGroupDialog.this.dismiss();
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		// The cast holds only if this layout's generated binding is PridaTroBinding.
		ViewDataBinding inflatedBinding = DataBindingUtil.inflate(layoutInflater, R.layout.sticker_group_dialog, viewGroup, false);
		PridaTroBinding pridaTroBinding = (PridaTroBinding) inflatedBinding;
		this.binding = pridaTroBinding;
		return pridaTroBinding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		HashMap hashMap = this.cachedViews;
		if (hashMap != null) {
			hashMap.clear();
		}
	}
}
