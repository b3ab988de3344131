// Stand-in for play-services-basement's IAccountAccessor binder interface (renamed app.certificates.api.AccountInterface in the copied code).
package app.certificates.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AccountInterface extends IInterface {

    /** Local binder side (the Stub): it serves itself. */
    class Base extends Binder implements AccountInterface {
        public Base() {
            attachInterface(this, "com.google.android.gms.common.internal.IAccountAccessor");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
