/*
 * Acts as a client-side binder proxy that asks a remote certificates service to verify a query. It
 * marshals the query and a wrapped object into a parcel, sends the transaction, and reads back one
 * boolean.
 */
package app.certificates.api;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.zzk;

import app.dynamic.ObjectWrapper;
import app.ipc.binder.ParcelUtils;
import app.ipc.binder.ProxyBase;

public final class GoogleCertificatesApiProxy extends ProxyBase implements GoogleCertificatesApi {
    @Override
    public final boolean verifyCertificate(zzk query, ObjectWrapper objectWrapper) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Touching this field loads ParcelUtils before use.
        int marker = ParcelUtils.MARKER;
        // Non-null marker for the parcelable that follows.
        obtainParcel.writeInt(1);
        query.writeToParcel(obtainParcel, 0);
        ParcelUtils.writeWrapper(obtainParcel, objectWrapper);
        // Sends the request with transaction code 5; the reply parcel is recycled once its result
        // is read.
        Parcel transactAndRead = transactAndRead(5, obtainParcel);
        // Any nonzero reply value counts as true.
        boolean readBoolean = transactAndRead.readInt() != 0;
        transactAndRead.recycle();
        return readBoolean;
    }


    public GoogleCertificatesApiProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }
}
