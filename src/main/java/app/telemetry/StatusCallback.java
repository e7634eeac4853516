/*
 * Bridges the binder callback to a pending result holder.
 */
package app.telemetry;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

final class StatusCallback extends CommonCallbacksAdapter {
    private final BaseImplementation.ResultHolder<Status> callback;

    public StatusCallback(BaseImplementation.ResultHolder<Status> callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(int status) throws RemoteException {
        // Each callback turns the raw code into a Status and sets it on the holder, which
        // completes the waiting call.
        this.callback.setResult(new Status(status));
    }
}
