/*
 * Adapts the service client's result callback by passing each connection result it receives
 * straight to the listener registrar given at construction.
 */
package app.service;

import api.internal.ListenerRegistrar;
import app.annotations.KeepAnnotation;
import app.common.ConnectionResult;

final class CallbackForwarder implements ServiceClient.ResultCallback {
   final ListenerRegistrar delegate;

   CallbackForwarder(ListenerRegistrar registrar) {
      this.delegate = registrar;
   }

   @Override
   public final void onResult(@KeepAnnotation ConnectionResult result) {
      this.delegate.registerListener(result);
   }
}
