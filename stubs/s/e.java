// Stand-in for Kotlin stdlib (kotlin.NotImplementedError, final in Kotlin, so an Error of its own): minified name kept.
package s;

public class e extends Error {
    public e(String message) {
        super(message);
    }
}
