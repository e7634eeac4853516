package app.results;

import androidx.annotation.RecentlyNonNull;

import api.internal.WrappedPendingResult;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayList;
import java.util.List;

/**
 * A helper class to combine multiple {@link PendingResult}s into a single {@code PendingResult}.
 */
public final class CombinedPendingResult extends BasePendingResult<BatchResult> implements PendingOperation<BatchResult> {
  final PendingResult<?>[] pendingResults;
  final Object lock = new Object();
  int remaining;
  boolean failed;
  boolean canceled;

  CombinedPendingResult(
      List<? extends PendingResult<?>> pendingResults,
      PendingResultClient googleApiClient) {
    super(googleApiClient);
    this.pendingResults = new PendingResult<?>[remaining = pendingResults.size()];
    if (pendingResults.isEmpty()) {
      // Nothing to wait for, so the batch completes right away.
      setResult(new BatchResult(Status.RESULT_SUCCESS, this.pendingResults));
    } else {
      for (int i = 0; i < pendingResults.size(); i++) {
        PendingResult<?> pendingResult = pendingResults.get(i);
        this.pendingResults[i] = pendingResult;
        pendingResult.addStatusListener(new BatchResultCallback(this));
      }
    }
  }

  @RecentlyNonNull
  @Override
  public BatchResult createFailedResult(@RecentlyNonNull Status status) {
    return new BatchResult(status, pendingResults);
  }

  @Override
  public void cancel() {
    super.cancel();
    for (PendingResult<?> pendingResult : pendingResults) {
      pendingResult.cancel();
    }
  }

  /** Remembers that a member was canceled; the batch is then canceled once all are done. */
  static void markCanceled(CombinedPendingResult batch, boolean canceled) {
    batch.canceled = canceled;
  }

  /** Remembers that a member failed; the batch then ends with an error status. */
  static void markFailure(CombinedPendingResult batch, boolean failed) {
    batch.failed = failed;
  }

  static void cancelAll(CombinedPendingResult batch) {
    batch.cancel();
  }

  public static final class Builder {
    private PendingResultClient client;
    private List<PendingResult<?>> requests = new ArrayList<>();

    /**
     * Constructs {@link Builder}.
     *
     * @param apiClient the client to finally invoke PendingResult.
     */
    public Builder(@RecentlyNonNull PendingResultClient apiClient) {
      client = apiClient;
    }

    @RecentlyNonNull
    public <R extends Result> ResultToken<R> add(@RecentlyNonNull PendingResult<R> pendingResult) {
      ResultToken<R> slot = new ResultToken<>(requests.size());
      requests.add(pendingResult);
      return slot;
    }

    /** Adds a pending result of the program's own, through the wrapper that makes it a {@link PendingResult}. */
    @RecentlyNonNull
    public <R extends Result> ResultToken<R> add(@RecentlyNonNull PendingOperation<R> pendingResult) {
      return add(new WrappedPendingResult<>(pendingResult));
    }

    @RecentlyNonNull
    public CombinedPendingResult build() {
      return new CombinedPendingResult(requests, client);
    }
  }
}
