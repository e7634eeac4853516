package splitinstall;

import android.os.RemoteException;

import app.playcore.internal.CallbackTask;
import app.playcore.internal.InstallServiceInterface;

import java.util.List;

import tasks.Callback;

final class DeferredLanguageInstallTask extends CallbackTask {

    final SplitInstallClient service;
    final List languages;
    final Callback callback3;

    DeferredLanguageInstallTask(SplitInstallClient service, Callback callback, List languages, Callback callback3) {
        super(callback);
        this.service = service;
        this.languages = languages;
        this.callback3 = callback3;
    }

    @Override
    protected final void doWork() {
        try {
            ((InstallServiceInterface) this.service.serviceHolder.getService()).deferredLanguageInstall(SplitInstallClient.getPackageName(this.service), SplitInstallClient.toBundles(this.languages), SplitInstallClient.createRequestBundle(), new DeferredLanguageInstallCallback(this.service, callback3));
        } catch (RemoteException rem) {
            SplitInstallClient.getLogger().error(rem, "deferredLanguageInstall(%s)", this.languages);
            this.callback3.setException(new RuntimeException(rem));
        }
    }
}
