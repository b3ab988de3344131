// Stand-in for Hilt (DefaultViewModelFactories.ActivityEntryPoint): a() = getHiltInternalFactoryFactory().
package n.a.a.c.b;

public interface a {
    c_2 a();
}
