// Stand-in for Hilt (ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint): a() = getActivityRetainedLifecycle().
package n.a.a.c.c.b;

public interface d {
    n.a.a.a a();
}
