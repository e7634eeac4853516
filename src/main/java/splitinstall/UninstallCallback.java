package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import tasks.Callback;

final class UninstallCallback extends StubCallback {

  UninstallCallback(SplitInstallClient splitInstallService, Callback callback) {
    super(splitInstallService, callback);
  }

  @Override
  public final void onUninstallComplete(Bundle bundle) throws RemoteException {
    super.onUninstallComplete(bundle);
    callback.setResult(null);
  }

}
