/*
 * Holds a remote binder and its interface descriptor for proxies. obtainParcel starts each call's
 * data with the descriptor token, and transact sends it one-way and always recycles it afterwards.
 */
package app.playcore.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base class for proxies that make one-way calls to a remote Play service. */
public class InterfaceProxyBase implements IInterface {
  private final IBinder binder;
  private final String descriptor;

  protected InterfaceProxyBase(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return binder;
  }

  protected final Parcel obtainParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  protected final void transact(int code, Parcel data) throws RemoteException {
    try {
      // FLAG_ONEWAY returns without waiting for the remote side, so no reply parcel is needed.
      binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
    } finally {
      // Recycled even when the call throws, so callers must not touch the parcel afterwards.
      data.recycle();
    }
  }

  protected final void sendTransaction(int code, Parcel data) throws RemoteException {
    transact(code, data);
  }
}
