// Stand-in for R8 outlines (com.android.tools.r8.GeneratedOutlineSupport): the formatted-log outline that the RevenueCat files call.
package c.c.b.a;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class a {
    private a() {
    }

    /**
     * String.format(format, first count args), checkNotNullExpressionValue(message, expression), then RevenueCat's
     * log(intent, message).
     */
    public static void Q(Object[] args, int count, String format, String expression,
            com.revenuecat.purchases.common.LogIntent logIntent) {
        String message = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(message, expression);
        com.revenuecat.purchases.common.LogUtilsKt.log(logIntent, message);
    }
}
