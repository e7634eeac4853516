package splitinstall;

import android.os.RemoteException;

import app.playcore.internal.CallbackTask;
import app.playcore.internal.InstallServiceInterface;

import java.util.List;

import tasks.Callback;

final class DeferredLanguageUninstallTask extends CallbackTask {

    final SplitInstallClient service;
    final List languages;
    final Callback taskSource;

    DeferredLanguageUninstallTask(SplitInstallClient service, Callback callback, List languages, Callback taskSource) {
        super(callback);
        this.service = service;
        this.languages = languages;
        this.taskSource = taskSource;
    }

    @Override
    protected final void doWork() {
        try {
            ((InstallServiceInterface) this.service.serviceHolder.getService()).deferredLanguageUninstall(SplitInstallClient.getPackageName(this.service), SplitInstallClient.toBundles(this.languages), SplitInstallClient.createRequestBundle(), new UninstallCallback(this.service, taskSource));
        } catch (RemoteException rem) {
            SplitInstallClient.getLogger().error(rem, "deferredLanguageUninstall(%s)", this.languages);
            this.taskSource.setException(new RuntimeException(rem));
        }
    }
}
