package splitinstall;

import android.os.RemoteException;

import app.playcore.internal.CallbackTask;
import app.playcore.internal.InstallServiceInterface;

import java.util.List;

import tasks.Callback;

final class DeferredLanguageUninstallTask extends CallbackTask {

    final SplitInstallService2 service;
    final List languages;
    final Callback callback4;

    DeferredLanguageUninstallTask(SplitInstallService2 service, Callback callback, List languages, Callback callback4) {
        this.service = service;
        this.languages = languages;
        this.callback4 = callback4;
        super(callback);
    }

    @Override
    protected final void doWork() {
        try {
            ((InstallServiceInterface) this.service.serviceProvider.get()).requestPackStates(SplitInstallService2.getPackageName(this.service), SplitInstallService2.toBundles(this.languages), SplitInstallService2.defaultBundle(), new UninstallCallback2(this.service, callback4));
        } catch (RemoteException rem) {
            SplitInstallService2.getLogger().logError(rem, "deferredLanguageUninstall(%s)", this.languages);
            this.callback4.onError(new RuntimeException(rem));
        }
    }
}
