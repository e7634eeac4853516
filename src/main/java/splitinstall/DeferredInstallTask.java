/*
 * Sends a deferred install request for a list of modules to the split install service. doWork gets
 * the bound service from the client's connector and converts the module names with toStringList.
 * It passes them with the package name, a fresh request bundle and a DeferredInstallCallback that
 * completes the task. If the call throws RemoteException, the module list is logged and the same
 * callback receives a RuntimeException wrapping it, so the caller's task always ends.
 */
package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import app.playcore.internal.CallbackTask;
import internal.ISplitInstallService;
import tasks.Callback;

import java.util.List;

final class DeferredInstallTask extends CallbackTask {

  final List moduleNames;
  final SplitInstallClient client;
  final Callback callback;

  DeferredInstallTask(SplitInstallClient client, Callback task, List moduleNames, Callback callback) {
    super(task);
    this.client = client;
    this.moduleNames = moduleNames;
    this.callback = callback;
  }

  @Override
  protected final void doWork() {
    try {
      ISplitInstallService service =
              (ISplitInstallService) client.connector.getService();
      String packageName = SplitInstallClient.getPackageName(client);
      List stringList = SplitInstallClient.toStringList(moduleNames);
      Bundle requestBundle = SplitInstallClient.createRequestBundle();
      DeferredInstallCallback callback =
              new DeferredInstallCallback(client, this.callback);
      service.deferredInstall(packageName, stringList, requestBundle, callback);
      return;

    } catch (RemoteException remoteException) {
      SplitInstallClient.getLogger().error(remoteException, "deferredInstall(%s)", moduleNames);
      callback.setException(new RuntimeException(remoteException));
    }
  }

}
