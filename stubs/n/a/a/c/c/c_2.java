// Stand-in for Hilt (dagger.hilt.android.internal.managers.ApplicationComponentManager): creates the application component once.
package n.a.a.c.c;

public final class c_2 implements n.a.b.b<Object> {
    private volatile Object component;
    private final Object componentLock = new Object();
    private final d componentCreator;

    public c_2(d componentCreator) {
        this.componentCreator = componentCreator;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = componentCreator.get();
                }
            }
        }
        return component;
    }
}
