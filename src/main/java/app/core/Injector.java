/*
 * Contract that BaseApplication.onCreate calls to fill a MyApp instance's injected fields.
 */
package app.core;

import com.solrito.lawofattraction.MyApp;

public interface Injector {
    void inject(MyApp app);
}
