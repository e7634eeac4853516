/*
 * Immutable holder that ties an API method call to a session id and a handle, all exposed as
 * public final fields.
 */
package api.internal;

import com.google.android.gms.common.api.internal.BaseImplementation;

import app.results.ApiHandle;

public final class ClientSessionInfo {
   public final BaseImplementation.ApiMethodImpl<?, ?> client;
   public final int sessionId;
   public final ApiHandle<?> listener;

   public ClientSessionInfo(BaseImplementation.ApiMethodImpl<?, ?> client, int sessionId, ApiHandle<?> listener) {
      this.client = client;
      this.sessionId = sessionId;
      this.listener = listener;
   }
}
