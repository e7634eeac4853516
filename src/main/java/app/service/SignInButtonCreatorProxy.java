/*
 * Binder proxy that asks a remote creator to build a sign-in button, sending a wrapped object and
 * a configuration and returning the wrapper the remote side replies with.
 */
package app.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.compat.ParcelWriter;
import app.compat.RemoteInterfaceProxy;
import app.ralredex.ObjectWrapper;

public final class SignInButtonCreatorProxy extends RemoteInterfaceProxy implements IInterface {
   SignInButtonCreatorProxy(IBinder binder) {
      super(binder, "com.google.android.gms.common.internal.ISignInButtonCreator");
   }

   public final ObjectWrapper createSignInButton(ObjectWrapper wrapper, SignInButtonConfig config) throws RemoteException {
      Parcel parcel = this.obtainRequestParcel();
      ParcelWriter.writeInterface(parcel, wrapper);
      ParcelWriter.writeParcelable(parcel, config);
      // The reply replaces the request parcel and is recycled only after its binder has been read
      // into a wrapper.
      parcel = this.transactForReply(2, parcel);
      wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return wrapper;
   }
}
