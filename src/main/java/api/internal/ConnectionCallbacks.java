/*
 * Callback contract for a connection that is established, with optional hint data, or suspended
 * with a cause code.
 */
package api.internal;

import android.os.Bundle;

import app.annotations.Nullable;
import app.keep.Keep;
import app.service.CallbackMethod;

@Keep
public interface ConnectionCallbacks {
   @Keep
   @CallbackMethod
   void onConnected(@Nullable Bundle connectionHint);

   @Keep
   @CallbackMethod
   void onConnectionSuspended(int cause);
}
