/*
 * Serves as the shared receiving side for remote interfaces: it registers itself under one
 * descriptor and routes each call to dispatchTransaction, which subclasses override.
 */
package app.playcore.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base class for AIDL remote service stubs. */
public class BinderStubBase extends Binder implements IInterface {

  protected BinderStubBase(String interfaceDescriptor) {
    // Registering the descriptor makes queryLocalInterface in this process return this object, so
    // asInterface-style lookups skip the proxy.
    this.attachInterface(this, interfaceDescriptor);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes above the user range are system transactions that Binder handles itself; if Binder
    // declines one, it still reaches dispatchTransaction.
    if (code > 0xFFFFFF) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      // Throws if the caller's parcel does not begin with this interface's descriptor token.
      data.enforceInterface(getInterfaceDescriptor());
    }
    return dispatchTransaction(code, data, reply, flags);
  }

  /** Dispatches an incoming transaction. */
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    throw null;
  }
}
