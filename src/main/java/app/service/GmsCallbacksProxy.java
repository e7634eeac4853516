/*
 * Client-side binder proxy for the IGmsCallbacks interface named in the constructor.
 * onPostInitWithBundle marshals its arguments into a request parcel and sends them as transaction
 * code 1.
 */
package app.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.compat.RemoteInterfaceProxy;
import app.util.ParcelUtil;

public final class GmsCallbacksProxy extends RemoteInterfaceProxy implements ServiceCallbacks {
    GmsCallbacksProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    public final void onPostInitComplete(int statusCode, IBinder iBinder, ConnectionInfo connectionInfo) throws RemoteException {
        throw null;
    }

    @Override
    public final void onStatusReceived(int statusCode, Bundle bundle) throws RemoteException {
        throw null;
    }

    @Override
    public final void onPostInitWithBundle(int statusCode, IBinder iBinder, Bundle bundle) throws RemoteException {
        // The write order of status code, binder, then bundle must match the order in which the
        // receiving side reads them.
        Parcel obtainParcel = obtainRequestParcel();
        obtainParcel.writeInt(statusCode);
        obtainParcel.writeStrongBinder(iBinder);
        ParcelUtil.writeBundle(obtainParcel, bundle);
        transactVoid(1, obtainParcel);
    }
}
