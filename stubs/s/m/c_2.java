// Stand-in for Kotlin stdlib (R8-merged facade of CollectionsKt/ArraysKt): each member hands on to the real function.
package s.m;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class c_2 {
    private c_2() {
    }

    /** CollectionsKt.first(List) */
    public static <T> T b(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** ArraysKt.random(Array, Random) */
    public static <T> T o(T[] array, kotlin.random.Random random) {
        return ArraysKt.random(array, random);
    }

    /** CollectionsKt.toList(Iterable) */
    public static <T> List<T> u(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** ArraysKt.toList(Array) */
    public static <T> List<T> v(T[] array) {
        return ArraysKt.toList(array);
    }
}
