/*
 * Binder client for the remote app update interface named in the constructor. Each call takes a
 * parcel from the base class, writes the package name, extras bundle and callback into it, and
 * sends it under a fixed transaction code.
 */
package app.playcore.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy extends InterfaceProxyBase implements AppUpdateService {
    AppUpdateServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    }

    @Override // app.playcore.internal.AppUpdateService
    public final void requestUpdateInfo(String packageName, Bundle extras, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(packageName);
        // The arguments are written in a fixed order (name, extras, callback), and the remote side
        // must read them back in that order.
        ParcelUtils.writeParcelable(parcel, extras);
        ParcelUtils.writeInterface(parcel, callback);
        // Transaction code 3 selects the update-info request. The receiving binder dispatches on
        // this number.
        sendTransaction(3, parcel);
    }

    @Override // app.playcore.internal.AppUpdateService
    public final void requestCompleteUpdate(String packageName, Bundle extras, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(packageName);
        ParcelUtils.writeParcelable(parcel, extras);
        ParcelUtils.writeInterface(parcel, callback);
        // Code 2 selects the complete-update request, so it must stay distinct from the code 3
        // used above.
        sendTransaction(2, parcel);
    }
}
