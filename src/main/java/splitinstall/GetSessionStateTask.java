package splitinstall;

import app.playcore.internal.CallbackTask;
import app.playcore.internal.InstallServiceInterface;
import app.tasks.Callback;

import android.os.RemoteException;

final class GetSessionStateTask extends CallbackTask {
  final SplitInstallService manager;
  final int sessionId;
  final Callback taskSource;

  GetSessionStateTask(SplitInstallService manager, Callback callback, int sessionId, Callback source) {
    super(callback);
    this.manager = manager;
    this.sessionId = sessionId;
    this.taskSource = source;
  }

  @Override
  protected final void doWork() {
    try {
      ((InstallServiceInterface) this.manager.serviceSupplier.get()).notifyServiceReady(SplitInstallService.getPackageName(this.manager), this.sessionId, new SessionStateCallback(this.manager, this.taskSource));
    } catch (RemoteException e) {
      SplitInstallService.getLogger().logError(e, "getSessionState(%d)", new Object[]{this.sessionId});
      this.taskSource.setException(new RuntimeException(e));
    }
  }
}
