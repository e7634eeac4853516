package app.results;

import com.google.android.gms.common.api.Status;

/** An API call failed with the given status. */
public class StatusException extends app.results.ApiException {
    public StatusException(Status status) {
        super(status);
    }
}
