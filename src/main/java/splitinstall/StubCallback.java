package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import app.playcore.internal.AssetPackCallback;
import tasks.Callback;

import java.util.List;

/** Hears the service's answer to one request; an error answer fails the request's task. */
class StubCallback implements AssetPackCallback {
  final SplitInstallClient client;
  final Callback callback;

  StubCallback(SplitInstallClient client, Callback callback) {
    this.client = client;
    this.callback = callback;
  }

  @Override
  public void onStartInstall(int sessionId, Bundle bundle) throws RemoteException {
    SplitInstallClient.getLogger().info("onStartInstall(%d)", sessionId);
  }

  @Override
  public void onCancelInstall(int sessionId, Bundle bundle) throws RemoteException {
    SplitInstallClient.getLogger().info("onCancelInstall(%d)", sessionId);
  }

  @Override
  public void onGetSession(int sessionId, Bundle bundle) throws RemoteException {
    SplitInstallClient.getLogger().info("onGetSession(%d)", sessionId);
  }

  @Override
  public void onGetSessionStates(List sessionBundles) throws RemoteException {
    SplitInstallClient.getLogger().info("onGetSessionStates");
  }

  @Override
  public void onInstallStarted(Bundle bundle) throws RemoteException {
    SplitInstallClient.getLogger().info("onDeferredInstall");
  }

  @Override
  public void onUninstallComplete(Bundle bundle) throws RemoteException {
    SplitInstallClient.getLogger().info("onDeferredUninstall");
  }

  @Override
  public void onComplete(Bundle bundle) throws RemoteException {
    SplitInstallClient.getLogger().info("onDeferredLanguageInstall");
  }

  @Override
  public void onStatusChanged(int status, Bundle bundle) throws RemoteException {
    SplitInstallClient.getLogger().info("onStatusChanged(%d)", status);
  }

  @Override
  public void onError(Bundle bundle) throws RemoteException {
    int errorCode = bundle.getInt("error_code");
    SplitInstallClient.getLogger().info("onError(%d)", errorCode);
    callback.setException(new SplitInstallException(errorCode));
  }
}
