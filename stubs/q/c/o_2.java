// Stand-in for RxJava 2 (io.reactivex.Observable, minified q.c.o_2): only the return type of MyInterface's four Rx
// methods, which nothing calls (no RxJava call adapter is installed, so Retrofit never builds them).
package q.c;

public abstract class o_2<T> {
}
