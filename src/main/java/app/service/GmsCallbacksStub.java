package app.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.util.BinderStub;
import app.util.ParcelUtil;

/**
 * A stub implementation of GmsCallbacks that handles transactions to this interface.
 */
public abstract class GmsCallbacksStub extends BinderStub implements ServiceCallbacks {

    public GmsCallbacksStub() {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {

            case 1: {
                int value = parcel.readInt();
                IBinder binder = parcel.readStrongBinder();
                Bundle bundle = ParcelUtil.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtil.enforceFullyRead(parcel);
                onPostInitWithBundle(value, binder, bundle);
                reply.writeNoException();
                return true;
            }

            case 2: {
                int value = parcel.readInt();
                Bundle bundle = ParcelUtil.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtil.enforceFullyRead(parcel);
                onStatusReceived(value, bundle);
                reply.writeNoException();
                return true;
            }

            case 3: {
                int value = parcel.readInt();
                IBinder binder = parcel.readStrongBinder();
                ConnectionInfo connectionInfo = ParcelUtil.readParcelable(parcel, ConnectionInfo.CREATOR);
                ParcelUtil.enforceFullyRead(parcel);
                onPostInitComplete(value, binder, connectionInfo);
                reply.writeNoException();
                return true;
            }
        }
        return false;
    }
}
