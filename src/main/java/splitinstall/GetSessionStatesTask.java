package splitinstall;

import android.os.RemoteException;

import app.playcore.internal.CallbackTask;
import app.playcore.internal.InstallServiceInterface;

import tasks.Callback;

final class GetSessionStatesTask extends CallbackTask {

    final SplitInstallClient service;
    final Callback callback2;

    GetSessionStatesTask(SplitInstallClient service, Callback callback, Callback callback2) {
        super(callback);
        this.service = service;
        this.callback2 = callback2;
    }

    @Override
    protected final void doWork() {
        try {
            InstallServiceInterface installService = (InstallServiceInterface) this.service.serviceHolder.getService();
            SplitInstallClient service = this.service;
            installService.getSessionStates(SplitInstallClient.getPackageName(service), new SessionStatesCallback(service, callback2));
        } catch (RemoteException rem) {
            SplitInstallClient.getLogger().error(rem, "getSessionStates");
            callback2.setException(new RuntimeException(rem));
        }
    }
}
