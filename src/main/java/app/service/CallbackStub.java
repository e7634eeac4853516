package app.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.compat.RemoteInterfaceProxy;
import app.util.ParcelUtil;

public final class CallbackStub extends RemoteInterfaceProxy implements ServiceCallbacks {
    CallbackStub(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    public final void onPostInitComplete(int i, IBinder iBinder, ConnectionInfo connectionInfo) throws RemoteException {
        throw null;
    }

    @Override
    public final void onStatusReceived(int i, Bundle bundle) throws RemoteException {
        throw null;
    }

    @Override
    public final void onPostInitWithBundle(int i, IBinder iBinder, Bundle bundle) throws RemoteException {
        Parcel obtainParcel = obtainRequestParcel();
        obtainParcel.writeInt(i);
        obtainParcel.writeStrongBinder(iBinder);
        ParcelUtil.writeBundle(obtainParcel, bundle);
        transactVoid(1, obtainParcel);
    }
}
