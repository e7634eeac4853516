package splitinstall;

import android.os.RemoteException;

import app.playcore.internal.CallbackTask;
import app.playcore.internal.InstallServiceInterface;

import tasks.Callback;

final class GetSessionStatesTask extends CallbackTask {

    final SplitInstallService2 service;
    final Callback callback2;

    GetSessionStatesTask(SplitInstallService2 service, Callback callback, Callback callback2) {
        this.service = service;
        this.callback2 = callback2;
        super(callback);
    }

    @Override
    protected final void doWork() {
        try {
            InstallServiceInterface installService = (InstallServiceInterface) this.service.serviceProvider.get();
            SplitInstallService2 service = this.service;
            installService.cancelDownload(SplitInstallService2.getPackageName(service), new SessionStatesCallback(service, callback2));
        } catch (RemoteException rem) {
            SplitInstallService2.getLogger().logError(rem, "getSessionStates");
            callback2.onError(new RuntimeException(rem));
        }
    }
}
