package app.util;

import android.os.Parcel;
import android.os.RemoteException;

/** A {@link app.compat.BinderStub} whose calls go to {@link #dispatchTransaction}. */
public abstract class BinderStub extends app.compat.BinderStub {

    protected BinderStub(String descriptor) {
        super(descriptor);
    }

    @Override
    protected final boolean onInterfaceTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        return dispatchTransaction(code, data, reply, flags);
    }

    /** Handles one call; returns false for a code this interface does not know. */
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        return false;
    }
}
