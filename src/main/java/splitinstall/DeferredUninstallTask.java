package splitinstall;

import app.playcore.internal.CallbackTask;
import app.playcore.internal.InstallServiceInterface;
import app.tasks.Callback;

import android.os.RemoteException;

import java.util.List;

final class DeferredUninstallTask extends CallbackTask {
  final SplitInstallService manager;
  final List moduleNames;
  final Callback taskSource;

  DeferredUninstallTask(SplitInstallService manager, Callback callback, List moduleNames, Callback source) {
    super(callback);
    this.manager = manager;
    this.moduleNames = moduleNames;
    this.taskSource = source;
  }

  @Override
  protected final void doWork() {
    try {
      ((InstallServiceInterface) this.manager.serviceSupplier.get()).requestRemoveExtraPacks(SplitInstallService.getPackageName(this.manager), SplitInstallService.checkModuleNames(this.moduleNames), SplitInstallService.createExtras(), new UninstallCallback(this.manager, this.taskSource));
    } catch (RemoteException e) {
      SplitInstallService.getLogger().logError(e, "deferredUninstall(%s)", new Object[]{this.moduleNames});
      this.taskSource.setException(new RuntimeException(e));
    }
  }
}
