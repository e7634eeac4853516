/*
 * Abstract result future typed by an input result A and an output result B, where only B appears
 * in the signatures shown. It overrides the ResultFuture operations for chaining with then,
 * blocking await with and without a timeout, result callbacks with and without a timeout,
 * cancellation and status listeners. Every one of them is final, so a subclass cannot redefine any
 * of them.
 */
package api.internal;

import androidx.annotation.RecentlyNonNull;

import app.results.ResultCallback;
import app.results.ResultFuture;
import app.results.ResultTransform;
import app.sdk.SdkApi;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.TransformedResult;

import java.util.concurrent.TimeUnit;

@SdkApi
public abstract class AbstractTaskChain<A extends Result, B extends Result> extends ResultFuture<B>
{
    /**
     * The ResultTransform consumes B or a supertype and yields a TransformedResult of S, which
     * lets callers chain a further step onto this result.
     */
    @Override
    @RecentlyNonNull
    public final <S extends Result> TransformedResult<S> then(@RecentlyNonNull ResultTransform<? super B, ? extends S> transform)
    {
        throw null;
    }

    @Override
    @RecentlyNonNull
    public final B await(long time, @RecentlyNonNull TimeUnit unit)
    {
        throw null;
    }

    @Override
    public final void setResultCallback(@RecentlyNonNull ResultCallback<? super B> callback)
    {
        throw null;
    }

    @Override
    @RecentlyNonNull
    public final B await()
    {
        throw null;
    }

    @Override
    public final void cancel()
    {
        throw null;
    }

    @Override
    public final boolean isCanceled()
    {
        throw null;
    }

    @Override
    public final void setResultCallback(@RecentlyNonNull ResultCallback<? super B> callback, long time, @RecentlyNonNull TimeUnit unit)
    {
        throw null;
    }

    @Override
    public final void addStatusListener(@RecentlyNonNull ResultFuture.StatusListener listener)
    {
        throw null;
    }
}
