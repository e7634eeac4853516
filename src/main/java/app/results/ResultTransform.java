package app.results;

import com.google.android.gms.common.api.Result;

/** Turns a successful result into the next pending result. */
public abstract class ResultTransform<R extends Result, S extends Result> extends com.google.android.gms.common.api.ResultTransform<R, S> {
}
