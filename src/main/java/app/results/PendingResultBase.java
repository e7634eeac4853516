package app.results;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Result;

public abstract class PendingResultBase<R extends Result> extends PendingResult<R> {

    /** Gets the result of the operation. */
    @RecentlyNonNull
    public abstract R getResult();
    /** Returns whether the operation has been canceled. */
    public abstract boolean isCanceled();
}
