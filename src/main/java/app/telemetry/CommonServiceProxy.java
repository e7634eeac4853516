package app.telemetry;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.compat.RemoteInterfaceProxy;

/** Calls the remote common service. */
final class CommonServiceProxy extends RemoteInterfaceProxy {
    CommonServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.ICommonService");
    }

    /** Sends the service its one call; the status code it answers reaches {@code callbacks}. */
    void invoke(CommonCallbacks callbacks) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        parcel.writeStrongBinder(callbacks.asBinder());
        transactOneway(1, parcel);
    }
}
