// Stand-in for Hilt (ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint): c() = retainedComponentBuilder().
package n.a.a.c.c.b;

public interface b_2 {
    n.a.a.c.a.b c();
}
