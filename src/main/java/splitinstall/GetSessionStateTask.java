package splitinstall;

import app.playcore.internal.CallbackTask;
import app.playcore.internal.InstallServiceInterface;
import tasks.Callback;

import android.os.RemoteException;

final class GetSessionStateTask extends CallbackTask {
  final SplitInstallClient manager;
  final int sessionId;
  final Callback taskSource;

  GetSessionStateTask(SplitInstallClient manager, Callback callback, int sessionId, Callback source) {
    super(callback);
    this.manager = manager;
    this.sessionId = sessionId;
    this.taskSource = source;
  }

  @Override
  protected final void doWork() {
    try {
      ((InstallServiceInterface) this.manager.serviceHolder.getService()).getSessionState(SplitInstallClient.getPackageName(this.manager), this.sessionId, new SessionStateCallback(this.manager, this.taskSource));
    } catch (RemoteException e) {
      SplitInstallClient.getLogger().error(e, "getSessionState(%d)", new Object[]{this.sessionId});
      this.taskSource.setException(new RuntimeException(e));
    }
  }
}
