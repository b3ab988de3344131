// Stand-in for Kotlin stdlib (kotlin.jvm.functions.Function2): minified name kept.
package s.p.a;

public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
