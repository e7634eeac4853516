package app.results;

import app.annotations.KeepAnnotation;
import app.sdk.Keep;
import api.internal.Releasable;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * A callback that is invoked when a {@link Result} is ready.
 *
 * @param <R> the type of Result
 */
public abstract class ResultCallback<R extends Result> implements ResultListener<R> {
  /** Called when the {@link Result} is ready. */
  @Keep
  @Override
  public final void onResult(@KeepAnnotation R result) {
    Status status = result.getStatus();
    if (status.isSuccess()) {
      onSuccess(result);
      return;
    }

    onFailure(status);

    if (result instanceof Releasable) {
      try {
        ((Releasable) result).release();
      } catch (RuntimeException e) {
        Log.w("ResultCallbacks", "Unable to release " + result, e);
      }
    }
  }

  /**
   * Called when the {@link Result} provided is in a failed state.
   *
   * @param status The status of the failed result.
   */
  public abstract void onFailure(@KeepAnnotation Status status);

  /**
   * Called when the {@link Result} provided is in a success state.
   *
   * @param result The successfully completed result.
   */
  public abstract void onSuccess(@KeepAnnotation R result);
}
