/*
 * Pending result built around an already known result, which it hands back as the failed result
 * for any status.
 */
package app.results;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

final class ImmediateResult<R extends Result> extends BasePendingResult<R> implements PendingOperation<R> {
  private final R result;

  public ImmediateResult(PendingResultClient request, R result) {
    super(request);
    this.result = result;
  }
  @Override
  protected final R createFailedResult(Status status) {
    return this.result;
  }
}
