// Stand-in for RxJava 2 (io.reactivex.disposables.CompositeDisposable): the app adds nothing to it; d() (dispose) marks it disposed.
package q.c.b0;

public final class a {
    private volatile boolean disposed;

    public a() {
    }

    /** dispose() */
    public void d() {
        disposed = true;
    }
}
