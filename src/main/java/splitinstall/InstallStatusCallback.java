/*
 * Status-change callback: after the StubCallback handling runs, the task callback completes with
 * null, and the status and bundle are only passed to the parent.
 */
package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import tasks.Callback;

final class InstallStatusCallback extends StubCallback {

    InstallStatusCallback(SplitInstallClient client, Callback callback) {
        super(client, callback);
    }

    @Override
    public final void onStatusChanged(int status, Bundle bundle) throws RemoteException {
        super.onStatusChanged(status, bundle);
        this.callback.setResult(null);
    }
}
