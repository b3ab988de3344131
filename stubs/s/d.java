// Stand-in for Kotlin stdlib (kotlin.NoWhenBranchMatchedException): minified name kept.
package s;

public class d extends kotlin.NoWhenBranchMatchedException {
    public d() {
        super();
    }
}
