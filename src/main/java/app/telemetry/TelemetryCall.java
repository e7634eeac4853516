/*
 * Base call bound to the common service's API.
 */
package app.telemetry;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

abstract class TelemetryCall<R extends Result> extends BaseImplementation.ApiMethodImpl<R, CommonClient> {
    public TelemetryCall(GoogleApiClient apiClient) {
        // Passing CommonApi.API ties these calls to the API whose client type is CommonClient,
        // matching the second type parameter.
        super(CommonApi.API, apiClient);
    }
}
