/*
 * Acts as the client builder registered with the client-telemetry API, and buildClient creates
 * each TelemetryClient.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import api.internal.ConnectionCallbacks;
import api.internal.ListenerRegistrar;
import app.results.Api;
import app.service.ClientSettings;
import app.service.TelemetryOptions;

final class ClientTelemetryFactory extends Api.ClientBuilder<TelemetryClient, TelemetryOptions> {
    ClientTelemetryFactory() {
    }

    @Override
    public final TelemetryClient buildClient(Context context, Looper looper, ClientSettings config, TelemetryOptions options, ConnectionCallbacks connectionHandler, ListenerRegistrar failureHandler) {
        // The options are passed through unchanged, so TelemetryClient can later return them as
        // its extras Bundle.
        return new TelemetryClient(context, looper, config, options, connectionHandler, failureHandler);
    }
}
