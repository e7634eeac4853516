package app.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ralredex.ObjectWrapper;

public final class CertDataProxy extends BinderProxy implements CertDataInterface {

    CertDataProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ICertData");
    }


    @Override
    public final int getVersion() throws RemoteException {
        Parcel parcel = this.transact(2, this.createRequestParcel());
        int version = parcel.readInt();
        parcel.recycle();
        return version;
    }

    @Override
    public final ObjectWrapper getCertificate() throws RemoteException {
        Parcel data = this.createRequestParcel();
        Parcel parcel = this.transact(1, data);
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }
}
