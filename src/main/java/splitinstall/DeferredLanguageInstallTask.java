package splitinstall;

import android.os.RemoteException;

import app.playcore.internal.CallbackTask;
import app.playcore.internal.InstallServiceInterface;

import java.util.List;

import tasks.Callback;

final class DeferredLanguageInstallTask extends CallbackTask {

    final SplitInstallClient service;
    final List languages;
    final Callback taskSource;

    DeferredLanguageInstallTask(SplitInstallClient service, Callback callback, List languages, Callback taskSource) {
        super(callback);
        this.service = service;
        this.languages = languages;
        this.taskSource = taskSource;
    }

    @Override
    protected final void doWork() {
        try {
            ((InstallServiceInterface) this.service.serviceHolder.getService()).deferredLanguageInstall(SplitInstallClient.getPackageName(this.service), SplitInstallClient.toBundles(this.languages), SplitInstallClient.createRequestBundle(), new DeferredLanguageInstallCallback(this.service, taskSource));
        } catch (RemoteException rem) {
            SplitInstallClient.getLogger().error(rem, "deferredLanguageInstall(%s)", this.languages);
            this.taskSource.setException(new RuntimeException(rem));
        }
    }
}
