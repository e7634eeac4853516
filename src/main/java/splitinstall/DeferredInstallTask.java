package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import internal.BaseTask;
import internal.ISplitInstallService;
import tasks.TaskSource;

import java.util.List;

final class DeferredInstallTask extends BaseTask {

  final List moduleNames;
  final SplitInstallClient manager;
  final TaskSource callback;

  DeferredInstallTask(SplitInstallClient splitInstallService, TaskSource task, List moduleNames, TaskSource callback) {
    super(task);
    this.manager = splitInstallService;
    this.moduleNames = moduleNames;
    this.callback = callback;
  }

  @Override
  protected final void run() {
    try {
      ISplitInstallService service =
              (ISplitInstallService) manager.serviceHolder.getService();
      String packageName = SplitInstallClient.getPackageName(manager);
      List moduleNames = this.moduleNames;
      List stringList = SplitInstallClient.toStringList(moduleNames);
      Bundle requestBundle = SplitInstallClient.createRequestBundle();
      StartInstallCallback callback =
              new StartInstallCallback(manager, this.callback);
      service.deferredInstall(packageName, stringList, requestBundle, callback);
      return;

    } catch (RemoteException remoteException) {
      SplitInstallClient.getLogger().log(remoteException, "deferredInstall(%s)", moduleNames);
      callback.setException(new RuntimeException(remoteException));
    }
  }

}
