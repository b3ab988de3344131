// Stand-in for Kotlin stdlib (kotlin.jvm.functions.Function1): minified name kept.
package s.p.a;

public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
