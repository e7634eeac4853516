/*
 * Sends TelemetryData to the remote telemetry service as a one-way call with code 1.
 */
package app.telemetry;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.compat.RemoteInterfaceProxy;
import app.service.TelemetryData;

/** Calls the remote client telemetry service. */
final class TelemetryServiceProxy extends RemoteInterfaceProxy {
    TelemetryServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    void log(TelemetryData data) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        // The leading 1 marks the parcelable as present, as AIDL does before a non-null parcelable
        // argument.
        parcel.writeInt(1);
        data.writeToParcel(parcel, 0);
        transactOneway(1, parcel);
    }
}
