package api.internal;

import androidx.annotation.RecentlyNonNull;

import app.results.PendingResult;
import app.results.Result;
import app.results.ResultCallback;
import app.results.ResultFuture;
import app.results.ResultTransform;
import app.sdk.SdkApi;

import java.util.concurrent.TimeUnit;

@SdkApi
public abstract class AbstractTaskChain<A extends Result, B extends Result> extends ResultFuture<B>
{
    @Override
    @RecentlyNonNull
    public final <S extends Result> PendingResult<S> then(@RecentlyNonNull ResultTransform<? super B, ? extends S> transform)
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
