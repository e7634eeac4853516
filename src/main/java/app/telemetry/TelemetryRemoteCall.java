package app.telemetry;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import clients.TelemetryRecord;

final class TelemetryRemoteCall implements calls.RemoteTask {
    private final TelemetryRecord data;

    TelemetryRemoteCall(TelemetryRecord data) {
        this.data = data;
    }

    @Override
    public final void execute(Object client, Object source) throws RemoteException {
        TelemetryRecord record = this.data;
        clients.BaseServiceClient telemetryClient = (TelemetryClient) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        int apiVersion = ClientTelemetryApi.API_VERSION;
        ((TelemetryServiceProxy) telemetryClient.getService()).log(record);
        taskCompletionSource.setResult(null);
    }
}
