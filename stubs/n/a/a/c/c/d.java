// Stand-in for Hilt (dagger.hilt.android.internal.managers.ComponentSupplier): get() creates the application component.
package n.a.a.c.c;

public interface d {
    Object get();
}
