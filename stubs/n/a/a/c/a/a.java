// Stand-in for Hilt (dagger.hilt.android.internal.builders.ActivityComponentBuilder): a(activity) then build().
package n.a.a.c.a;

import android.app.Activity;

public interface a {
    /** activity(Activity) */
    a a(Activity activity);

    /** build(): the activity component */
    Object build();
}
