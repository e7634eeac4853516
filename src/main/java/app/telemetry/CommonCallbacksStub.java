package app.telemetry;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CommonCallbacksStub extends app.util.BinderStub implements CommonCallbacks {
    public CommonCallbacksStub() {
        super("com.google.android.gms.common.internal.service.ICommonCallbacks");
    }

    // Transaction 1 carries a single status code.
    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        if (i != 1) {
            return false;
        }
        onResult(parcel.readInt());
        parcel2.writeNoException();
        return true;
    }
}
