/*
 * Supplies the host activity's default ViewModelProvider.Factory to StickerDialog's lazy view
 * model, so any missing view model is built as the activity would build it. requireActivity throws
 * IllegalStateException if this runs while the fragment is detached.
 */
package app.pridatro.sticker;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StickerDialogViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
	public final Fragment fragment;

	public StickerDialogViewModelFactory(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final ViewModelProvider.Factory invoke() {
		ComponentActivity requireActivity = this.fragment.requireActivity();
		return requireActivity.getDefaultViewModelProviderFactory();
	}
}
