/*
 * Service callback that, after the base handling of a deferred uninstall reply, completes the
 * pending task with null.
 */
package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import tasks.Callback;

final class UninstallCallback extends StubCallback {

  UninstallCallback(SplitInstallClient client, Callback callback) {
    super(client, callback);
  }

  @Override
  public final void onDeferredUninstall(Bundle bundle) throws RemoteException {
    super.onDeferredUninstall(bundle);
    callback.setResult(null);
  }

}
