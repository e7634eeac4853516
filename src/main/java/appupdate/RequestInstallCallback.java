package appupdate;

import android.os.Bundle;
import android.os.RemoteException;

import app.install.play.InstallException;
import internal.PlayLogger;
import tasks.Callback;

final class RequestInstallCallback extends GmsServiceBroker {
  final ConnectionInfo activity;
  private final String sessionId;
  RequestInstallCallback(ConnectionInfo connectionInfo, Callback callback, String sessionId) {
    super(connectionInfo, new PlayLogger("OnRequestInstallCallback"), callback);
    this.activity = connectionInfo;
    this.sessionId = sessionId;
  }

  @Override
  public final void onResult(Bundle bundle) throws RemoteException {
    super.onResult(bundle);
    if (ConnectionInfo.getErrorCode(bundle) != 0) {
      taskSource.setException(new InstallException(ConnectionInfo.getErrorCode(bundle)));
      return;
    }
    taskSource.setResult(ConnectionInfo.createInstallState(activity, bundle, sessionId));
  }
}
