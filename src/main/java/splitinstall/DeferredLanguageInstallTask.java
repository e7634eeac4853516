package splitinstall;

import android.os.RemoteException;

import app.playcore.internal.CallbackTask;
import app.playcore.internal.InstallServiceInterface;

import java.util.List;

import tasks.Callback;

final class DeferredLanguageInstallTask extends CallbackTask {

    final SplitInstallService2 service;
    final List languages;
    final Callback callback3;

    DeferredLanguageInstallTask(SplitInstallService2 service, Callback callback, List languages, Callback callback3) {
        this.service = service;
        this.languages = languages;
        this.callback3 = callback3;
        super(callback);
    }

    @Override
    protected final void doWork() {
        try {
            ((InstallServiceInterface) this.service.serviceProvider.get()).getPackStates(SplitInstallService2.getPackageName(this.service), SplitInstallService2.toBundles(this.languages), SplitInstallService2.defaultBundle(), new DeferredLanguageInstallCallback(this.service, callback3));
        } catch (RemoteException rem) {
            SplitInstallService2.getLogger().logError(rem, "deferredLanguageInstall(%s)", this.languages);
            this.callback3.onError(new RuntimeException(rem));
        }
    }
}
