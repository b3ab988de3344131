/*
 * Zero-argument function, passed to BrushConfigFragment's lazy view model, that yields the default
 * ViewModelProvider.Factory of the activity hosting the given fragment.
 */
package app.pridatro.brush;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrushConfigFragmentFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
  public final Fragment fragment;

  public BrushConfigFragmentFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public ViewModelProvider.Factory invoke() {
    // requireActivity throws IllegalStateException if the fragment is not attached, so invoke must
    // only run while it is attached.
    ComponentActivity requireActivity = this.fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
    return requireActivity.getDefaultViewModelProviderFactory();
  }
}
