// Stand-in for Kotlin stdlib (R8-merged StringsKt facade, `$default` forms): fills the defaults the mask names, then hands on.
package s.u;

import kotlin.text.StringsKt;

public final class g {
    private g() {
    }

    /** substringAfterLast$default(receiver, delimiter, missingDelimiterValue, mask); bit 2 = missing defaults to receiver. */
    public static String q(String receiver, String delimiter, String missingDelimiterValue, int mask) {
        if ((mask & 2) != 0) {
            missingDelimiterValue = receiver;
        }
        return StringsKt.substringAfterLast(receiver, delimiter, missingDelimiterValue);
    }

    /** indexOf$default(receiver, string, startIndex, ignoreCase, mask); bit 2 = startIndex 0, bit 4 = ignoreCase false. */
    public static int j(CharSequence receiver, String string, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(receiver, string, startIndex, ignoreCase);
    }
}
