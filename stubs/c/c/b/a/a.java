// Stand-in for R8 outlines (com.android.tools.r8.GeneratedOutlineSupport): the short call runs the app used, one per method.
package c.c.b.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class a {
    private a() {
    }

    /** LayoutInflater.from(parent.getContext()).inflate(layout, root, attach) */
    public static View S(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /** inflate as S, then checkNotNullExpressionValue(view, expression) */
    public static View T(ViewGroup parent, int layout, ViewGroup root, boolean attach, String expression) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }

    /** checkNotNullParameter(parent, paramName), then inflate as S */
    public static View U(ViewGroup parent, String paramName, int layout, ViewGroup root, boolean attach) {
        Intrinsics.checkNotNullParameter(parent, paramName);
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /** first + second */
    public static String t(String first, String second) {
        return first + second;
    }

    /** builder.append(first).append(second).toString() */
    public static String y(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** new File(path).exists() */
    public static boolean R(String path) {
        return new File(path).exists();
    }

    /** new StringBuilder().append(start) */
    public static StringBuilder E(String start) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        return builder;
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
