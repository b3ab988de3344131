// Stand-in for Dagger (dagger.internal.DoubleCheck): a = reentrantCheck(currentInstance, newInstance).
package n.b;

public final class a {
    private a() {
    }

    /** A slot already filled (not an n.b.b) with another object means the provider ran recursively. */
    public static Object a(Object currentInstance, Object newInstance) {
        boolean isReentrant = !(currentInstance instanceof b);
        if (isReentrant && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                    + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }
}
