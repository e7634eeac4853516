package api.internal;

import com.google.android.gms.common.api.internal.EHCB4BU_J_2;

import app.results.ApiHandle;

public final class ClientSessionInfo {
   public final EHCB4BU_J_2 client;
   public final int sessionId;
   public final ApiHandle<?> listener;

   public ClientSessionInfo(EHCB4BU_J_2 client, int sessionId, ApiHandle<?> listener) {
      this.client = client;
      this.sessionId = sessionId;
      this.listener = listener;
   }
}
