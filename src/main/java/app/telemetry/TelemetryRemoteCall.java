/*
 * Remote step of sendTelemetry: it logs one TelemetryData through the TelemetryClient's service
 * proxy, then completes the task.
 */
package app.telemetry;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.service.BaseClient;
import app.service.TelemetryData;

final class TelemetryRemoteCall implements calls.RemoteTask {
    private final TelemetryData data;

    TelemetryRemoteCall(TelemetryData data) {
        this.data = data;
    }

    @Override
    public final void execute(Object client, Object source) throws RemoteException {
        BaseClient<?> telemetryClient = (TelemetryClient) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        ((TelemetryServiceProxy) telemetryClient.getService()).log(this.data);
        // This line runs only if log returns normally; a RemoteException skips it and propagates
        // out of execute.
        taskCompletionSource.setResult(null);
    }
}
