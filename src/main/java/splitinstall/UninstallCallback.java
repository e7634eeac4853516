package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import tasks.TaskSource;

final class UninstallCallback extends StubCallback {

  UninstallCallback(SplitInstallClient splitInstallService, TaskSource callback) {
    super(splitInstallService, callback);
  }

  @Override
  public final void onUninstallComplete(Bundle bundle) throws RemoteException {
    super.onUninstallComplete(bundle);
    callback.setResult(null);
  }

}
