/*
 * Service callback that, after the base handling of a cancel reply runs, completes the pending
 * task with the session id the service reported.
 */
package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import tasks.Callback;

final class CancelInstallCallback extends StubCallback {

  CancelInstallCallback(SplitInstallClient client, Callback callback) {
    super(client, callback);
  }

  @Override
  public final void onCancelInstall(int sessionId, Bundle bundle) throws RemoteException {
    super.onCancelInstall(sessionId, bundle);
    callback.setResult(sessionId);
  }

}
