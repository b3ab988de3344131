// Stand-in for Hilt (DefaultViewModelFactories.FragmentEntryPoint): a() = getHiltInternalFactoryFactory().
package n.a.a.c.b;

public interface b {
    c_2 a();
}
