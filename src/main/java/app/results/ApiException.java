package app.results;

import com.google.android.gms.common.api.Status;

/** An API call failed with the given status. */
public class ApiException extends com.google.android.gms.common.api.ApiException {
    public ApiException(Status status) {
        super(status);
    }
}
