package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import tasks.TaskSource;

final class CancelInstallCallback extends StubCallback {

  CancelInstallCallback(SplitInstallClient splitInstallService, TaskSource callback) {
    super(splitInstallService, callback);
  }

  @Override
  public final void onCancelInstall(int sessionId, Bundle bundle) throws RemoteException {
    super.onCancelInstall(sessionId, bundle);
    callback.setResult(sessionId);
  }

}
