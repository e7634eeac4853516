/*
 * Declares a binder interface with a single cancel() call, plus a stub that maps incoming
 * transaction code 2 to that call. asInterface returns the local object when the binder lives in
 * this process, and otherwise wraps it in a CancelTokenProxy.
 */
package app.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.annotations.NonNull;
import app.util.BinderStub;

public interface CancelToken extends IInterface {
    void cancel() throws RemoteException;

    abstract class CancelTokenStub extends BinderStub implements CancelToken {
        public CancelTokenStub() {
            super("com.google.android.gms.common.internal.ICancelToken");
        }

        @NonNull
        public static CancelToken asInterface(@NonNull IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface only finds an object when the binder was created in this process
            // under the same descriptor string.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
            if (queryLocalInterface instanceof CancelToken) {
                return (CancelToken) queryLocalInterface;
            }
            return new CancelTokenProxy(iBinder);
        }

        @Override
        protected final boolean dispatchTransaction(int code, @NonNull Parcel data, @NonNull Parcel reply, int flags) throws RemoteException {
            // Any other code returns false, which reports the transaction as unhandled. Code 2
            // writes nothing into reply.
            if (code != 2) {
                return false;
            }
            cancel();
            return true;
        }
    }
}
