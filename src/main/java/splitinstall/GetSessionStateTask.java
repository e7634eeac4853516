/*
 * A task body that asks the install service for the state of one session by its id and routes the
 * reply through a callback.
 */
package splitinstall;

import app.playcore.internal.CallbackTask;
import app.playcore.internal.InstallServiceInterface;
import tasks.Callback;

import android.os.RemoteException;

final class GetSessionStateTask extends CallbackTask {
  final SplitInstallClient client;
  final int sessionId;
  final Callback taskSource;

  GetSessionStateTask(SplitInstallClient client, Callback callback, int sessionId, Callback source) {
    super(callback);
    this.client = client;
    this.sessionId = sessionId;
    this.taskSource = source;
  }

  @Override
  protected final void doWork() {
    try {
      ((InstallServiceInterface) this.client.connector.getService()).getSessionState(SplitInstallClient.getPackageName(this.client), this.sessionId, new SessionStateCallback(this.client, this.taskSource));
    } catch (RemoteException e) {
      // A remote failure is logged with the session id and reported to the waiting task as a
      // RuntimeException wrapping the original.
      SplitInstallClient.getLogger().error(e, "getSessionState(%d)", new Object[]{this.sessionId});
      this.taskSource.setException(new RuntimeException(e));
    }
  }
}
