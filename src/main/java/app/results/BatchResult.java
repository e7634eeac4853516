/*
 * Carries the combined status of a batch together with its member pending results, and lets a
 * caller take a member's typed result by the index held in its token.
 */
package app.results;

import androidx.annotation.RecentlyNonNull;

import app.service.Preconditions;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public final class BatchResult implements Result {
    private final Status status;
    private final PendingResultCore<?>[] results;
    /**
     * Gets the result for a token that belongs to this batch.
     */
    @RecentlyNonNull
    public <R extends Result> R take(@RecentlyNonNull ResultToken<R> token) {
        Preconditions.checkState((token.index < results.length), "The result token does not belong to this batch");
        // Uses a zero timeout on await, so the member is expected to have finished already rather
        // than being waited for.
        return (R) results[token.index].await(0L, TimeUnit.MILLISECONDS);
    }
    @RecentlyNonNull
    @Override
    public Status getStatus() {
        return status;
    }
    BatchResult(Status status, PendingResultCore<?>[] results) {
        this.status = status;
        this.results = results;
    }
}
