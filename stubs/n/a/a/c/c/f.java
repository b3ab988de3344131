// Stand-in for Hilt (dagger.hilt.android.internal.managers.ServiceComponentManager): a service's component.
package n.a.a.c.c;

import android.app.Application;
import android.app.Service;

/**
 * generatedComponent(): the Application (an n.a.b.b) gives the application component; its a() builder
 * (f.a), given the service, builds the service component.
 */
public final class f implements n.a.b.b<Object> {
    private final Service service;
    private volatile Object component;
    private final Object componentLock = new Object();

    public f(Service service) {
        this.service = service;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private Object createComponent() {
        Application application = service.getApplication();
        if (!(application instanceof n.a.b.b)) {
            throw new IllegalStateException("Hilt service must be attached to an @AndroidEntryPoint Application. Found: "
                    + (application == null ? null : application.getClass()));
        }
        Object appComponent = ((n.a.b.b<?>) application).generatedComponent();
        return ((a) appComponent).a().a(service).build();
    }

    /** ServiceComponentManager.ServiceComponentBuilderEntryPoint: a() = serviceComponentBuilder(). */
    public interface a {
        n.a.a.c.a.d a();
    }
}
