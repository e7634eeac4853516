package splitinstall;

import android.os.RemoteException;

import app.playcore.internal.CallbackTask;
import app.playcore.internal.InstallServiceInterface;

import tasks.Callback;

final class GetSessionStatesTask extends CallbackTask {

    final SplitInstallClient service;
    final Callback taskSource;

    GetSessionStatesTask(SplitInstallClient service, Callback callback, Callback taskSource) {
        super(callback);
        this.service = service;
        this.taskSource = taskSource;
    }

    @Override
    protected final void doWork() {
        try {
            InstallServiceInterface installService = (InstallServiceInterface) this.service.serviceHolder.getService();
            SplitInstallClient service = this.service;
            installService.getSessionStates(SplitInstallClient.getPackageName(service), new SessionStatesCallback(service, taskSource));
        } catch (RemoteException rem) {
            SplitInstallClient.getLogger().error(rem, "getSessionStates");
            taskSource.setException(new RuntimeException(rem));
        }
    }
}
