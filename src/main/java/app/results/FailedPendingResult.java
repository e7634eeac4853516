/*
 * A pending result that passes its client to the base class and cannot produce a failure value of
 * its own.
 */
package app.results;

import app.annotations.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

// Internal helper class
final class FailedPendingResult<R extends Result> extends BasePendingResult<R> implements PendingOperation<R> {

  public FailedPendingResult(@Nullable PendingResultClient googleApiClient) {
    super(googleApiClient);
  }

  @Override
  protected final R createFailedResult(Status status) {
    // Asking this result for a failed value of type R always throws instead of returning one.
    throw new UnsupportedOperationException("Creating failed results is not supported");
  }
}
