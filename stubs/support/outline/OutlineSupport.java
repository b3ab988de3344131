// Stand-in for R8 outlines (renamed copy of GeneratedOutlineSupport: U, T, E and a numbering outline).
package support.outline;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class OutlineSupport {
    private OutlineSupport() {
    }

    /** = c.c.b.a.a.U */
    public static View inflateForParent(ViewGroup parent, String paramName, int layout, ViewGroup root, boolean attach) {
        return c.c.b.a.a.U(parent, paramName, layout, root, attach);
    }

    /** = c.c.b.a.a.T */
    public static View inflateWithCheck(ViewGroup parent, int layout, ViewGroup root, boolean attach, String expression) {
        return c.c.b.a.a.T(parent, layout, root, attach, expression);
    }

    /** = c.c.b.a.a.E */
    public static StringBuilder newStringBuilder(String start) {
        return c.c.b.a.a.E(start);
    }

    /** checkNotNullExpressionValue(view, expression), then view.setText(String.valueOf(position + offset)) */
    public static void setNumberText(TextView view, String expression, int position, int offset) {
        Intrinsics.checkNotNullExpressionValue(view, expression);
        view.setText(String.valueOf(position + offset));
    }
}
