/*
 * Base for calls whose result type is Status itself.
 */
package app.telemetry;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;

abstract class StatusCall extends TelemetryCall {
    public StatusCall(GoogleApiClient apiClient) {
        super(apiClient);
    }

    /**
     * The failure Status serves directly as the result, so no wrapper object is built.
     */
    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }
}
