package app.telemetry;

import apis.Outcome;

abstract class TelemetryCall<R extends Outcome> extends com.google.android.gms.common.api.internal.g4Pd0b_2.H4ti_2<R, CommonClient> {
    public TelemetryCall(apis.ApiClient apiClient) {
        super(CommonApi.API, apiClient);
    }
}
