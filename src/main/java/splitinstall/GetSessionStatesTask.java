/*
 * Fetches the state of this package's install sessions from the install service. doWork gets the
 * service from the client's connector and passes it a SessionStatesCallback wrapping taskSource,
 * which receives the answer. A RemoteException is logged and turned into a RuntimeException
 * failure on taskSource.
 */
package splitinstall;

import android.os.RemoteException;

import app.playcore.internal.CallbackTask;
import app.playcore.internal.InstallServiceInterface;

import tasks.Callback;

final class GetSessionStatesTask extends CallbackTask {

    final SplitInstallClient client;
    final Callback taskSource;

    GetSessionStatesTask(SplitInstallClient client, Callback callback, Callback taskSource) {
        super(callback);
        this.client = client;
        this.taskSource = taskSource;
    }

    @Override
    protected final void doWork() {
        try {
            InstallServiceInterface installService = (InstallServiceInterface) this.client.connector.getService();
            installService.getSessionStates(SplitInstallClient.getPackageName(client), new SessionStatesCallback(client, taskSource));
        } catch (RemoteException rem) {
            SplitInstallClient.getLogger().error(rem, "getSessionStates");
            taskSource.setException(new RuntimeException(rem));
        }
    }
}
