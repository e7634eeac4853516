/*
 * Client-side binder proxy that marshals a get-service call into a parcel, sends it to the remote
 * broker and rethrows any exception the remote side wrote into the reply.
 */
package app.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.annotations.Nullable;

final class GmsServiceBrokerProxy implements GmsServiceBroker {
   private final IBinder remote;

   GmsServiceBrokerProxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   @Override
   public final void getService(ServiceCallbacks callbacks, @Nullable GetServiceRequest request) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         // The interface token goes first so the receiving side can check that the caller targets
         // the expected interface.
         data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
         IBinder callbackBinder;
         if (callbacks != null) {
            callbackBinder = callbacks.asBinder();
         } else {
            callbackBinder = null;
         }

         data.writeStrongBinder(callbackBinder);
         // 1 marks a present request, 0 an absent one
         if (request != null) {
            data.writeInt(1);
            GetServiceRequestCreator.writeToParcel(request, data, 0);
         } else {
            data.writeInt(0);
         }

         // Flags of 0 make the call synchronous, so the reply is filled before readException
         // checks it for a remote failure.
         this.remote.transact(46, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }
}
