/*
 * Enqueues a ServiceCall on the given GoogleApiClient and returns a PendingResult that completes
 * with the Status the common service reports.
 */
package app.telemetry;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class ApiExecutor {
    public final PendingResult<Status> execute(GoogleApiClient apiClient) {
        return apiClient.enqueue(new ServiceCall(this, apiClient));
    }
}
