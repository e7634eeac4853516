package app.compat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for binder stubs that hand incoming calls to {@link #onInterfaceTransact}.
 */
public class BinderStub extends Binder implements IInterface {

  protected BinderStub(String descriptor) { attachInterface(this, descriptor); }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  protected boolean onInterfaceTransact(
      int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    throw null;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes above LAST_CALL_TRANSACTION are tried in Binder first; other calls must carry this interface's token.
    if (code > IBinder.LAST_CALL_TRANSACTION) { if (super.onTransact(code, data, reply, flags)) return true; }
    else data.enforceInterface(getInterfaceDescriptor());
    // Let the subclass handle the call.
    return onInterfaceTransact(code, data, reply, flags);
  }
}
