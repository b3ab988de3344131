// Stand-in for R8 outlines (renamed copy of GeneratedOutlineSupport, = c.c.b.a.a.U): checked inflate.
package common.outline;

import android.view.View;
import android.view.ViewGroup;

public final class Outlines {
    private Outlines() {
    }

    public static View inflate(ViewGroup parent, String paramName, int layout, ViewGroup root, boolean attach) {
        return c.c.b.a.a.U(parent, paramName, layout, root, attach);
    }
}
