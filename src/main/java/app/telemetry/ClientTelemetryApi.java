package app.telemetry;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import clients.TelemetryOptions;
import clients.TelemetryRecord;
import clients.TelemetrySender;

public final class ClientTelemetryApi extends apis.ApiBase<TelemetryOptions> implements TelemetrySender {
    private static final apis.ApiDefinition.ClientTag<TelemetryClient> CLIENT_KEY = new apis.ApiDefinition.ClientTag<>();
    private static final apis.ApiDefinition.ClientBuilder<TelemetryClient, TelemetryOptions> FACTORY = new ClientTelemetryFactory();
    private static final apis.ApiDefinition<TelemetryOptions> API = new apis.ApiDefinition<>("ClientTelemetry.API", FACTORY, CLIENT_KEY);
    public static final int API_VERSION = 0;

    public ClientTelemetryApi(Context context, TelemetryOptions options) {
        super(context, API, options, apis.ApiBase.Config.DEFAULT);
    }

    @Override
    public final Task<Void> sendData(final TelemetryRecord data) {
        com.google.android.gms.common.api.internal.u8t_V85_2.H4ti_2 builder = com.google.android.gms.common.api.internal.u8t_V85_2.H4ti();
        builder.WlBtZ1(support.TelemetryFeatures.LOG_FEATURES);
        builder.yXV_5V4J(false);
        builder.oqXkx(new TelemetryRemoteCall(data));
        return runTask(builder.H4ti());
    }
}
