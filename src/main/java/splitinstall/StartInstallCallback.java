package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import tasks.Callback;

final class StartInstallCallback extends StubCallback {

  StartInstallCallback(SplitInstallClient splitInstallService, Callback callback) {
    super(splitInstallService, callback);
  }

  @Override
  public final void onInstallStarted(Bundle bundle) throws RemoteException {
    super.onInstallStarted(bundle);
    callback.setResult(null);
  }

}
