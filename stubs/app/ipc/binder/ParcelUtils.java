// Stand-in for play-services-basement's com.google.android.gms.internal.common.zzc (parcel helpers of the binder proxies).
package app.ipc.binder;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelUtils {
    /** Touched by callers only to load the class (the original's static class-loader field). */
    public static final int MARKER = 0;

    private ParcelUtils() {
    }

    /** Writes the wrapper's binder, or a null binder when there is none. */
    public static void writeWrapper(Parcel parcel, IInterface wrapper) {
        parcel.writeStrongBinder(wrapper == null ? null : wrapper.asBinder());
    }
}
