// Stand-in for Kotlin stdlib (kotlin.jvm.functions.Function0): minified name kept.
package s.p.a;

public interface a<R> extends kotlin.jvm.functions.Function0<R> {
}
