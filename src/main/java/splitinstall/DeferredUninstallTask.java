package splitinstall;

import app.playcore.internal.CallbackTask;
import app.playcore.internal.InstallServiceInterface;
import tasks.Callback;

import android.os.RemoteException;

import java.util.List;

final class DeferredUninstallTask extends CallbackTask {
  final SplitInstallClient manager;
  final List moduleNames;
  final Callback taskSource;

  DeferredUninstallTask(SplitInstallClient manager, Callback callback, List moduleNames, Callback source) {
    super(callback);
    this.manager = manager;
    this.moduleNames = moduleNames;
    this.taskSource = source;
  }

  @Override
  protected final void doWork() {
    try {
      ((InstallServiceInterface) this.manager.serviceHolder.getService()).deferredUninstall(SplitInstallClient.getPackageName(this.manager), SplitInstallClient.toStringList(this.moduleNames), SplitInstallClient.createRequestBundle(), new UninstallCallback(this.manager, this.taskSource));
    } catch (RemoteException e) {
      SplitInstallClient.getLogger().error(e, "deferredUninstall(%s)", new Object[]{this.moduleNames});
      this.taskSource.setException(new RuntimeException(e));
    }
  }
}
