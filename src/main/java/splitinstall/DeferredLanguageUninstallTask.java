/*
 * Asks the install service to defer uninstalling a list of languages. In doWork, the service from
 * the client's connector receives the package name, the languages converted to bundles, a fresh
 * request bundle and an UninstallCallback built on taskSource.
 */
package splitinstall;

import android.os.RemoteException;

import app.playcore.internal.CallbackTask;
import app.playcore.internal.InstallServiceInterface;

import java.util.List;

import tasks.Callback;

final class DeferredLanguageUninstallTask extends CallbackTask {

    final SplitInstallClient client;
    final List languages;
    final Callback taskSource;

    DeferredLanguageUninstallTask(SplitInstallClient client, Callback callback, List languages, Callback taskSource) {
        super(callback);
        this.client = client;
        this.languages = languages;
        this.taskSource = taskSource;
    }

    @Override
    protected final void doWork() {
        try {
            ((InstallServiceInterface) this.client.connector.getService()).deferredLanguageUninstall(SplitInstallClient.getPackageName(this.client), SplitInstallClient.toBundles(this.languages), SplitInstallClient.createRequestBundle(), new UninstallCallback(this.client, taskSource));
        } catch (RemoteException rem) {
            SplitInstallClient.getLogger().error(rem, "deferredLanguageUninstall(%s)", this.languages);
            // The remote call itself threw, so taskSource is completed here with a failure. The
            // RemoteException is wrapped in a RuntimeException, and the language list has already
            // gone to the log.
            this.taskSource.setException(new RuntimeException(rem));
        }
    }
}
