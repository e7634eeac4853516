package app.telemetry;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class StatusCallback extends CommonCallbacksAdapter {
    private final com.google.android.gms.common.api.internal.g4Pd0b_2.g4Pd0b_3<Status> callback;

    public StatusCallback(com.google.android.gms.common.api.internal.g4Pd0b_2.g4Pd0b_3<Status> callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(int status) throws RemoteException {
        this.callback.H4ti(new Status(status));
    }
}
