/*
 * Callback for a deferred language install: after the StubCallback handling of the service report
 * runs, the task callback completes with a null result.
 */
package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import tasks.Callback;

final class DeferredLanguageInstallCallback extends StubCallback {

    DeferredLanguageInstallCallback(SplitInstallClient client, Callback callback) {
        super(client, callback);
    }

    @Override
    public final void onDeferredLanguageInstall(Bundle bundle) throws RemoteException {
        super.onDeferredLanguageInstall(bundle);
        this.callback.setResult(null);
    }
}
