// Stand-in for Dagger (dagger.internal.MemoizedSentinel): marks a scoped slot not filled yet; also the slot's lock.
package n.b;

public final class b {
}
