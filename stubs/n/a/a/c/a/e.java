// Stand-in for Hilt (dagger.hilt.android.internal.builders.ViewModelComponentBuilder): a(savedStateHandle) then build().
package n.a.a.c.a;

import androidx.lifecycle.SavedStateHandle;

public interface e {
    /** savedStateHandle(SavedStateHandle) */
    e a(SavedStateHandle handle);

    /** build(): the view-model component (an n.a.a.c.b.d.b) */
    Object build();
}
