/*
 * Decodes incoming binder transactions into onResult calls on the callback interface.
 */
package app.telemetry;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CommonCallbacksStub extends app.util.BinderStub implements CommonCallbacks {
    public CommonCallbacksStub() {
        // This descriptor must match the one the calling service uses for the callback.
        super("com.google.android.gms.common.internal.service.ICommonCallbacks");
    }

    // Transaction 1 carries a single status code.
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code returns false, which marks it as not handled here.
        if (code != 1) {
            return false;
        }
        onResult(data.readInt());
        reply.writeNoException();
        return true;
    }
}
