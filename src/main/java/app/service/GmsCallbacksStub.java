/*
 * Receives binder transactions for the callbacks interface and turns each known transaction code
 * into a call on one of the abstract callback methods that subclasses implement. Each case reads
 * its arguments in the exact order the sender wrote them, runs the full-read check on the parcel,
 * invokes the callback, and then writes a no-exception reply.
 */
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
        // The descriptor string passed up names the interface this stub answers for.
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {

            case 1: {
                int statusCode = parcel.readInt();
                IBinder binder = parcel.readStrongBinder();
                Bundle bundle = ParcelUtil.readParcelable(parcel, Bundle.CREATOR);
                // The full-read check runs before the callback, so whatever it does with leftover
                // data happens before any callback side effects.
                ParcelUtil.enforceFullyRead(parcel);
                onPostInitWithBundle(statusCode, binder, bundle);
                reply.writeNoException();
                return true;
            }

            case 2: {
                int statusCode = parcel.readInt();
                Bundle bundle = ParcelUtil.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtil.enforceFullyRead(parcel);
                onStatusReceived(statusCode, bundle);
                reply.writeNoException();
                return true;
            }

            case 3: {
                int statusCode = parcel.readInt();
                IBinder binder = parcel.readStrongBinder();
                ConnectionInfo connectionInfo = ParcelUtil.readParcelable(parcel, ConnectionInfo.CREATOR);
                ParcelUtil.enforceFullyRead(parcel);
                onPostInitComplete(statusCode, binder, connectionInfo);
                reply.writeNoException();
                return true;
            }
        }
        // Codes other than 1, 2 and 3 are reported as unhandled by returning false.
        return false;
    }
}
