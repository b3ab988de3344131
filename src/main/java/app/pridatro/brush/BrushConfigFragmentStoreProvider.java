/*
 * Zero-argument function, passed to BrushConfigFragment's lazy view model, that yields the
 * ViewModelStore of the activity hosting the given fragment rather than the fragment's own store.
 */
package app.pridatro.brush;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrushConfigFragmentStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  public final Fragment fragment;

  public BrushConfigFragmentStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public ViewModelStore invoke() {
    // The activity is read when invoke runs, not at construction, because the fragment is built
    // before it is attached. If it is still unattached, requireActivity throws
    // IllegalStateException.
    ComponentActivity requireActivity = this.fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
    ViewModelStore viewModelStore = requireActivity.getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
    return viewModelStore;
  }
}
