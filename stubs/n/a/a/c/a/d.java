// Stand-in for Hilt (dagger.hilt.android.internal.builders.ServiceComponentBuilder): a(service) then build().
package n.a.a.c.a;

import android.app.Service;

public interface d {
    /** service(Service) */
    d a(Service service);

    /** build(): the service component */
    Object build();
}
