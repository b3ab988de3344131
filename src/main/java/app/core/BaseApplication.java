/*
 * Application base that owns the component holder and injects the running app at startup. It gives
 * the holder a factory that builds AppComponentImpl around this application, and
 * generatedComponent returns whatever the holder provides.
 */
package app.core;

import android.app.Application;

import com.solrito.lawofattraction.MyApp;

public abstract class BaseApplication extends Application implements n.a.b.b {

    public final n.a.a.c.c.c_2 component =
        new n.a.a.c.c.c_2(
            new n.a.a.c.c.d() {
                @Override
                public Object get() {
                    // Each call to get() builds a new AppComponentImpl; how often the holder calls
                    // it is up to the holder.
                    return new AppComponentImpl(new n.a.a.c.d.a(BaseApplication.this));
                }
            });

    @Override
    public final Object generatedComponent() {
        return component.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((Injector) generatedComponent()).inject((MyApp) this);
        // Injection runs before the superclass onCreate, so injected fields are already set when
        // it runs. The generated component must be an Injector, and the runtime object must be a
        // MyApp, or the casts above throw ClassCastException.
        super.onCreate();
    }
}
