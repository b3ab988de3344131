// Stand-in for Hilt (dagger.hilt.internal.GeneratedComponentManager): an object that holds (or creates) a component.
package n.a.b;

public interface b<T> {
    T generatedComponent();
}
