package app.compat;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for binder interface proxies.
 */
public class RemoteInterfaceProxy implements IInterface {
  private final IBinder binder;
  private final String descriptor;

  protected RemoteInterfaceProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  /**
   * Obtains a parcel with this interface's token already written.
   */
  protected final Parcel obtainRequestParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  /** Sends a one-way call with the transaction code methodIndex; no reply is read. */
  protected final void transactOneway(int methodIndex, Parcel data) throws RemoteException {
    try {
      binder.transact(methodIndex, data, null, IBinder.FLAG_ONEWAY);
    } finally {
      data.recycle();
    }
  }

  /** Transact a void remote method to the server and discard any returned data. */
  protected final void transactVoid(int methodIndex, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      binder.transact(methodIndex, data, reply, 0);
      reply.readException();
    } finally {
      data.recycle();
      reply.recycle();
    }
  }

  /**
   * Transact a remote method to the server. Once called, the caller is responsible for
   * recycling the returned parcel.
   */
  protected final Parcel transactForReply(int methodIndex, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      binder.transact(methodIndex, data, reply, 0);
      reply.readException();
    } catch (RuntimeException rte) {
      reply.recycle();
      throw rte;
    } finally {
      data.recycle();
    }
    return reply;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }
}
