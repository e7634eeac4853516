package app.results;

import com.google.android.gms.common.api.Result;

/** An operation whose result arrives later. */
public interface PendingOperation<R extends Result> {
    /** Told the final status of the operation, before result callbacks run. */
    interface StatusListener extends com.google.android.gms.common.api.PendingResult.StatusListener {
    }
}
