package app.telemetry;

import com.google.android.gms.common.api.Status;

import apis.Outcome;

abstract class StatusCall extends TelemetryCall {
    public StatusCall(apis.ApiClient apiClient) {
        super(apiClient);
    }

    @Override
    public final Outcome u8t_V85(Status status) {
        return status;
    }
}
