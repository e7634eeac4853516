/*
 * A task body that asks the install service to defer removal of the named modules for this app and
 * routes the reply to a callback.
 */
package splitinstall;

import app.playcore.internal.CallbackTask;
import app.playcore.internal.InstallServiceInterface;
import tasks.Callback;

import android.os.RemoteException;

import java.util.List;

final class DeferredUninstallTask extends CallbackTask {
  final SplitInstallClient client;
  final List moduleNames;
  final Callback taskSource;

  DeferredUninstallTask(SplitInstallClient client, Callback callback, List moduleNames, Callback source) {
    super(callback);
    this.client = client;
    this.moduleNames = moduleNames;
    this.taskSource = source;
  }

  @Override
  protected final void doWork() {
    // The reply arrives through UninstallCallback. It holds the same task source that is failed
    // below if the remote call throws.
    try {
      ((InstallServiceInterface) this.client.connector.getService()).deferredUninstall(SplitInstallClient.getPackageName(this.client), SplitInstallClient.toStringList(this.moduleNames), SplitInstallClient.createRequestBundle(), new UninstallCallback(this.client, this.taskSource));
    } catch (RemoteException e) {
      // A RemoteException is logged with the module list and handed to the waiting task wrapped in
      // a RuntimeException, so callers see a failed task, not a checked exception.
      SplitInstallClient.getLogger().error(e, "deferredUninstall(%s)", new Object[]{this.moduleNames});
      this.taskSource.setException(new RuntimeException(e));
    }
  }
}
