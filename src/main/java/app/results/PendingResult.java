package app.results;

import app.annotations.KeepAnnotation;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.TransformedResult;

public abstract class PendingResult<R extends Result> extends PendingResultCore<R> {
    public abstract void setResultCallback(@RecentlyNonNull ResultCallback<? super R> callback);

    /**
     * Creates a new Result by applying a transform that is dependent upon this Result.
     *
     * @param resultTransform The transform is applied to the Result and will return a Result
     * @param <S> Result type that is returned by the transform.
     * @return A pending result for the transformed result.
     */
    @KeepAnnotation
    public abstract <S extends Result> TransformedResult<S> then(@RecentlyNonNull ResultTransform<? super R, ? extends S> resultTransform);
}
