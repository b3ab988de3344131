/*
 * Supplies the host activity's ViewModelStore, so StickerGroupDialog binds to the activity's own
 * PridaTroViewModel instance rather than one scoped to the fragment. requireActivity throws
 * IllegalStateException if this runs while the fragment is detached.
 */
package app.pridatro.sticker;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StickerGroupViewModelStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
	public final Fragment fragment;

	public StickerGroupViewModelStore(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final ViewModelStore invoke() {
		ComponentActivity requireActivity = this.fragment.requireActivity();
		ViewModelStore viewModelStore = requireActivity.getViewModelStore();
		return viewModelStore;
	}
}
