// Stand-in for play-services-basement's IGoogleCertificatesApi binder interface (renamed app.certificates.api.GoogleCertificatesApi in the copied code).
package app.certificates.api;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.zzk;

import app.dynamic.ObjectWrapper;

public interface GoogleCertificatesApi extends IInterface {
    /** Asks the remote side whether the certificate query (GoogleCertificatesQuery, zzk in basement 17.0.0) is trusted. */
    boolean verifyCertificate(zzk query, ObjectWrapper objectWrapper) throws RemoteException;
}
