/*
 * Completes the caller's task with a null result when the service reports a deferred install,
 * after StubCallback's own handling has run.
 */
package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import tasks.Callback;

final class DeferredInstallCallback extends StubCallback {

  DeferredInstallCallback(SplitInstallClient client, Callback callback) {
    super(client, callback);
  }

  @Override
  public final void onDeferredInstall(Bundle bundle) throws RemoteException {
    super.onDeferredInstall(bundle);
    callback.setResult(null);
  }

}
