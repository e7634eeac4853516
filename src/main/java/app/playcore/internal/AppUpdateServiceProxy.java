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
    public final void requestUpdateInfo(String str, Bundle bundle, ResultCallback resultCallback) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        ParcelUtils.writeParcelable(parcel, bundle);
        ParcelUtils.writeInterface(parcel, resultCallback);
        sendTransaction(3, parcel);
    }

    @Override // app.playcore.internal.AppUpdateService
    public final void requestCompleteUpdate(String str, Bundle bundle, ResultCallback resultCallback) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        ParcelUtils.writeParcelable(parcel, bundle);
        ParcelUtils.writeInterface(parcel, resultCallback);
        sendTransaction(2, parcel);
    }
}
