// Stand-in for Hilt (dagger.hilt.android.internal.builders.FragmentComponentBuilder): a(fragment) then build().
package n.a.a.c.a;

import androidx.fragment.app.Fragment;

public interface c_2 {
    /** fragment(Fragment) */
    c_2 a(Fragment fragment);

    /** build(): the fragment component */
    Object build();
}
