package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import internal.BaseTask;
import internal.ISplitInstallService;
import tasks.TaskSource;

final class CancelInstallTask extends BaseTask {

  final TaskSource callback;
  final SplitInstallClient manager;
  final int sessionId;

  CancelInstallTask(SplitInstallClient splitInstallService, TaskSource task, int sessionId, TaskSource callback) {
    super(task);
    this.manager = splitInstallService;
    this.sessionId = sessionId;
    this.callback = callback;
  }

  @Override
  protected final void run() {
    try {
      ISplitInstallService service =
              (ISplitInstallService) manager.serviceHolder.getService();
      String packageName = SplitInstallClient.getPackageName(manager);
      int sessionId = this.sessionId;
      Bundle requestBundle = SplitInstallClient.createRequestBundle();
      CancelCallback callback =
              new CancelCallback(manager, this.callback);
      service.cancelInstall(packageName, sessionId, requestBundle, callback);
      return;

    } catch (RemoteException remoteException) {
      SplitInstallClient.getLogger().log(remoteException, "cancelInstall(%d)", sessionId);
      callback.setException(new RuntimeException(remoteException));
    }
  }

}
