package app.results;

import com.google.android.gms.common.api.Result;

/** A {@link PendingResult} computed by a chain of tasks. */
public abstract class ResultFuture<R extends Result> extends PendingResult<R> {
}
