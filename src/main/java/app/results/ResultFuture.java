package app.results;

/** A {@link PendingResult} computed by a chain of tasks. */
public abstract class ResultFuture<R extends Result> extends PendingResult<R> {
}
