// Stand-in for Kotlin stdlib (kotlin.text.Charsets): a is UTF_8.
package s.u;

import java.nio.charset.Charset;

public final class a {
    public static final Charset a = kotlin.text.Charsets.UTF_8;

    private a() {
    }
}
