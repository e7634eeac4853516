// Stand-in: Google Play services' client telemetry service (IClientTelemetryService). It keeps each
// telemetry record it is sent, in the order they came.
package gms;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import app.service.TelemetryData;

import java.util.ArrayList;
import java.util.List;

public final class TelemetryStandIn extends Binder {
  private static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";
  private final List<TelemetryData> logged = new ArrayList<>();

  public List<TelemetryData> logged() {
    return logged;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code != 1) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(DESCRIPTOR);
    if (data.readInt() != 0) {
      logged.add(TelemetryData.CREATOR.createFromParcel(data));
    }
    return true;
  }
}
