/*
 * Abstract contract for waiting on, cancelling and observing a pending result. Subclasses supply
 * all of the behaviour except isDone.
 */
package app.results;

import com.google.android.gms.common.api.Result;

import java.util.concurrent.TimeUnit;

/** The waiting, cancelling and listening side of a {@link PendingResult}. */
public abstract class PendingResultCore<R extends Result> implements PendingOperation<R> {
    public abstract R await();

    public abstract R await(long time, TimeUnit unit);

    public abstract void cancel();

    public abstract boolean isCanceled();

    public abstract void addStatusListener(StatusListener listener);

    public abstract void setResultCallback(ResultCallback<? super R> callback, long time, TimeUnit unit);

    /**
     * Reports not done unless a subclass overrides this.
     */
    public boolean isDone() {
        return false;
    }
}
