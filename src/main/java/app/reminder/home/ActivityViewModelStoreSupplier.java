/*
 * Supplies the ViewModelStore of the fragment's host activity as a zero-argument Kotlin function,
 * so a ViewModel kept there outlives the fragment's own instance.
 */
package app.reminder.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public ActivityViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
