// Stand-in for Kotlin stdlib (kotlin.collections.EmptyList): field f is the real empty list instance.
package s.m;

import java.util.List;

public final class e {
    public static final List f = kotlin.collections.CollectionsKt.emptyList();

    private e() {
    }
}
