// Stand-in for Hilt (dagger.hilt.internal.GeneratedComponent): marker of a component implementation.
package n.a.b;

public interface a {
}
