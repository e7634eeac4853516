/*
 * Server-side binder stub for a certificate-data interface, where a transaction code selects
 * either the wrapped certificate or an integer version. The chosen value is written into the reply
 * after a no-exception marker. asInterface returns an in-process implementation when one exists,
 * and otherwise a CertDataProxy around the binder.
 */
package app.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.util.BinderStub;
import app.util.ParcelUtil;
import app.ralredex.ObjectWrapper;

public abstract class CertDataStub extends BinderStub implements CertDataInterface {
    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    public static CertDataInterface asInterface(IBinder binder) {
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        if (queryLocalInterface instanceof CertDataInterface) {
            return (CertDataInterface) queryLocalInterface;
        }
        return new CertDataProxy(binder);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 answers with the certificate, code 2 with the version, and any other code is
        // unhandled. The no-exception header has to come before the payload because the reading
        // side checks it first.
        if (code == 1) {
            ObjectWrapper certificate = getCertificate();
            reply.writeNoException();
            ParcelUtil.writeStrongInterface(reply, certificate);
            return true;
        } else if (code != 2) {
            return false;
        } else {
            int version = getVersion();
            reply.writeNoException();
            reply.writeInt(version);
            return true;
        }
    }
}
