package app.telemetry;

import android.content.Context;
import android.os.Looper;

import clients.TelemetryOptions;

final class ClientTelemetryFactory extends apis.ApiDefinition.ClientBuilder {
    ClientTelemetryFactory() {
    }

    @Override
    public final apis.ApiDefinition.Connection createClient(Context context, Looper looper, clients.ClientConfig config, Object options, calls.ConnectionHandler connectionHandler, calls.FailureHandler failureHandler) {
        TelemetryOptions telemetryOptions = (TelemetryOptions) options;
        return new TelemetryClient(context, looper, config, telemetryOptions, connectionHandler, failureHandler);
    }
}
