/*
 * Serves as the entry point for sending telemetry. It registers a client-telemetry API whose
 * clients are built by ClientTelemetryFactory, and sendTelemetry wraps each TelemetryData in a
 * TelemetryRemoteCall that runs through the base class's task mechanism. That remote call
 * completes its task source after the service proxy's log call returns.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import app.results.Api;
import app.service.TelemetryData;
import app.service.TelemetryOptions;
import app.service.TelemetryService;

public final class ClientTelemetryApi extends apis.ApiBase<TelemetryOptions> implements TelemetryService {
    private static final Api.ClientKey<TelemetryClient> CLIENT_KEY = new Api.ClientKey<>();
    private static final Api.ClientBuilder<TelemetryClient, TelemetryOptions> FACTORY = new ClientTelemetryFactory();
    /**
     * CLIENT_KEY and FACTORY are declared above this line, so Java's textual static initialization
     * order has already set them when this initializer runs.
     */
    private static final Api<TelemetryOptions> API = new Api<>("ClientTelemetry.API", FACTORY, CLIENT_KEY);
    public static final int API_VERSION = 0;

    public ClientTelemetryApi(Context context, TelemetryOptions options) {
        super(context, API, options, apis.ApiBase.Config.DEFAULT);
    }

    @Override
    public final Task<Void> sendTelemetry(final TelemetryData data) {
        com.google.android.gms.common.api.internal.TaskCall.Builder builder = com.google.android.gms.common.api.internal.TaskCall.builder();
        builder.setFeatures(support.TelemetryFeatures.LOG_FEATURES);
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryRemoteCall(data));
        return runTask(builder.build());
    }
}
