package app.results;

import com.google.android.gms.common.api.Result;

/** Receives a {@link Result} once it is ready. */
public interface ResultListener<R extends Result> extends com.google.android.gms.common.api.ResultCallback<R> {
}
