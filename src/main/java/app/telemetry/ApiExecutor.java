package app.telemetry;

import com.google.android.gms.common.api.Status;

public final class ApiExecutor {
    public final apis.PendingOutcome<Status> execute(apis.ApiClient apiClient) {
        return apiClient.enqueue(new ServiceCall(this, apiClient));
    }
}
