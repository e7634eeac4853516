/*
 * Answers a session state request: on the reply it logs through the base callback, then completes
 * the waiting task with the state decoded from the reply bundle.
 */
package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import tasks.Callback;

final class SessionStateCallback extends StubCallback {
  SessionStateCallback(SplitInstallClient client, Callback callback) {
    super(client, callback);
  }

  @Override
  public final void onGetSession(int sessionId, Bundle bundle) throws RemoteException {
    super.onGetSession(sessionId, bundle);
    callback.setResult(SessionState.fromBundle(bundle));
  }
}
