// Stand-in for play-services-basement's com.google.android.gms.dynamic.ObjectWrapper (IObjectWrapper binder that carries a local object).
package app.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class ObjectWrapper extends Binder implements IInterface {
    private final Object wrapped;

    private ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
        attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
    }

    public static ObjectWrapper wrap(Object object) {
        return new ObjectWrapper(object);
    }

    /** Gives back the wrapped object when the wrapper lives in this process, else null. */
    public static Object unwrap(IBinder binder) {
        return binder instanceof ObjectWrapper ? ((ObjectWrapper) binder).wrapped : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
