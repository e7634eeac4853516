/*
 * Client-side binder proxy for CertDataInterface: each method sends an empty request parcel under
 * a fixed descriptor, reads the single reply value and recycles the reply parcel.
 */
package app.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ralredex.ObjectWrapper;

public final class CertDataProxy extends app.compat.RemoteInterfaceProxy implements CertDataInterface {

    CertDataProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ICertData");
    }


    @Override
    public final int getVersion() throws RemoteException {
        Parcel parcel = this.transactForReply(2, this.obtainRequestParcel());
        int version = parcel.readInt();
        parcel.recycle();
        return version;
    }

    @Override
    public final ObjectWrapper getCertificate() throws RemoteException {
        Parcel data = this.obtainRequestParcel();
        Parcel parcel = this.transactForReply(1, data);
        // The reply holds a strong binder, which is turned back into an ObjectWrapper before the
        // parcel is recycled.
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }
}
