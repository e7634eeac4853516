/*
 * Proxy for a remote cancel token whose cancel sends transaction code 2 one-way, so the call
 * returns without waiting for a reply.
 */
package app.service;

import android.os.IBinder;
import android.os.RemoteException;

import app.compat.RemoteInterfaceProxy;

/** Calls a remote {@link CancelToken}. */
final class CancelTokenProxy extends RemoteInterfaceProxy implements CancelToken {
    CancelTokenProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ICancelToken");
    }

    @Override
    public void cancel() throws RemoteException {
        transactOneway(2, obtainRequestParcel());
    }
}
