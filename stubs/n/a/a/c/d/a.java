// Stand-in for Hilt (dagger.hilt.android.internal.modules.ApplicationContextModule): holds the application context.
package n.a.a.c.d;

import android.app.Application;
import android.content.Context;

public final class a {
    private final Context applicationContext;

    public a(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** provideContext() */
    public Context provideContext() {
        return applicationContext;
    }

    /** provideApplication(): the Application found under the context. */
    public Application provideApplication() {
        Context context = applicationContext;
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Application) {
                return (Application) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("Could not find an Application in the given context: " + applicationContext);
    }
}
