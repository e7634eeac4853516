/*
 * Sends a cancel request for one session to the split install service and routes the reply to a
 * callback. doWork gets the bound service from the client's connector. It passes the package name,
 * the session id, a fresh request bundle and a CancelInstallCallback that will complete the task.
 * A RemoteException from the call is logged with the session id and turned into a failure on that
 * same callback, so the task ends either way.
 */
package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import app.playcore.internal.CallbackTask;
import internal.ISplitInstallService;
import tasks.Callback;

final class CancelInstallTask extends CallbackTask {

  final Callback callback;
  final SplitInstallClient client;
  final int sessionId;

  CancelInstallTask(SplitInstallClient client, Callback task, int sessionId, Callback callback) {
    super(task);
    this.client = client;
    this.sessionId = sessionId;
    this.callback = callback;
  }

  @Override
  protected final void doWork() {
    try {
      ISplitInstallService service =
              (ISplitInstallService) client.connector.getService();
      String packageName = SplitInstallClient.getPackageName(client);
      int sessionId = this.sessionId;
      Bundle requestBundle = SplitInstallClient.createRequestBundle();
      CancelInstallCallback callback =
              new CancelInstallCallback(client, this.callback);
      service.cancelInstall(packageName, sessionId, requestBundle, callback);
      return;

    } catch (RemoteException remoteException) {
      SplitInstallClient.getLogger().error(remoteException, "cancelInstall(%d)", sessionId);
      callback.setException(new RuntimeException(remoteException));
    }
  }

}
